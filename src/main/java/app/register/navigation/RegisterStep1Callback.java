/*
 * Handles the answer to the register step-one validation call for a RegisterStep1Fragment. The
 * constructor keeps the user's entries; onResponse goes on to step two through the fragment's
 * NavController only when the body reports status true and holds a non-empty short url, adding the
 * fragment's fromPage value, and otherwise shows a toast. onFailure reports the failed request URL
 * and error text through the fragment's analytics logger.
 */
package app.register.navigation;

import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsLogger;
import app.register.validation.ValidationResult;
import app.register.validation.ValidationStepOneResponse;

import com.grid.official.register.step1.RegisterStep1Fragment;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class RegisterStep1Callback implements Callback<ValidationStepOneResponse> {
    public final RegisterStep1Fragment fragment;
    public final String fullName;
    public final String gender;
    public final String birthDate;
    public final String phone;

    public RegisterStep1Callback(RegisterStep1Fragment fragment, String fullName, String gender, String birthDate, String phone) {
        this.fragment = fragment;
        this.fullName = fullName;
        this.gender = gender;
        this.birthDate = birthDate;
        this.phone = phone;
    }

    @Override
    public void onResponse(Call<ValidationStepOneResponse> call, Response<ValidationStepOneResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ValidationStepOneResponse body = response.body();
        // areEqual against Boolean.TRUE treats a null body, a null status and false alike, and all
        // of them reach the toast below.
        if (Intrinsics.areEqual(body != null ? body.getStatus() : null, Boolean.TRUE)) {
            ValidationResult validationResult = body.getResponse();
            CharSequence defaultShortUrl = validationResult != null ? validationResult.getDefaultShortUrl() : null;
            // Only continue to step two once the server handed out a short url.
            if (defaultShortUrl != null && defaultShortUrl.length() != 0) {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                // String.valueOf turns a null fromPage into the text "null", which step two would
                // then receive.
                String fromPage = String.valueOf((String) this.fragment.fromPageValue.getValue());
                ValidationResult shortUrlResult = body.getResponse();
                // The short url is read from the body again, and the marker argument is passed as
                // null.
                navController.navigate(new NavigateToStepTwoDirections(
                        fromPage, this.fullName, this.gender, this.birthDate, this.phone, String.valueOf(shortUrlResult != null ? shortUrlResult.getDefaultShortUrl() : null), null));
            }
            // With status true but no short url, nothing is shown on screen; only the server
            // message is logged.
            Timber.d(String.valueOf(body.getMessage()));
            return;
        }
        // requireContext() throws if the fragment is no longer attached when the answer arrives.
        Toast.makeText(this.fragment.requireContext(), "Sedang terjadi kendala pada layanan Acme Account, silakan coba beberapa saat lagi", Toast.LENGTH_SHORT).show();
        Timber.d(String.valueOf(body != null ? body.getMessage() : null));
    }

    @Override
    public void onFailure(Call<ValidationStepOneResponse> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        Timber.d("onFailure: " + throwable.getMessage());
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.fragment.analyticsProvider.getValue();
        String url = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
        // String.valueOf gives the text "null" when the throwable carries no message.
        String errorMessage = String.valueOf(throwable.getMessage());
        analyticsLogger.logApiCallFailure("Register Step 1", url, errorMessage);
    }
}
