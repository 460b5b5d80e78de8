/*
 * Handles the Retrofit reply to the step-two check for one email address. When the body reports
 * status true, it reads the arguments the fragment already holds, adds the email this callback was
 * built with, and navigates to step three through NavigateToStepThreeAction. Any other reply puts
 * the server message in the fragment's error view. A transport failure is logged and reported to
 * the fragment's analytics tracker.
 */
package app.register.step2;

import android.widget.TextView;

import androidx.navigation.NavController;

import app.analytics.AnalyticsLogger;
import app.register.step2.response.ValidationStepTwoResponse;

import com.grid.official.R;
import com.grid.official.register.step2.RegisterStep2Fragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class RegisterStep2Callback implements Callback<ValidationStepTwoResponse> {

    public final RegisterStep2Fragment fragment;
    public final String email;


    public RegisterStep2Callback(RegisterStep2Fragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }


    @Override
    public void onResponse(Call<ValidationStepTwoResponse> call, Response<ValidationStepTwoResponse> response) {
        ValidationStepTwoResponse responseData = response.body();

        // Only an explicit true passes; a null body, a null status or false all take the error
        // branch.
        if (Intrinsics.areEqual(responseData != null ? responseData.getStatus() : null, Boolean.TRUE)) {
            NavController navController = NavHostFragment.findNavController(fragment);
            // String.valueOf turns a missing argument into the text "null", so
            // NavigateToStepThreeAction's null checks never fire for these six values.
            String fromPage = String.valueOf((String) fragment.fromPageArg.getValue());
            String fullname = String.valueOf((String) fragment.fullNameArg.getValue());
            String gender = String.valueOf((String) fragment.genderArg.getValue());
            String birthdate = String.valueOf((String) fragment.birthdateArg.getValue());
            String phone = String.valueOf((String) fragment.phoneArg.getValue());
            String defaultShortUrl = String.valueOf((String) fragment.defaultShortUrlArg.getValue());

            // The email is passed unconverted, so a null email makes the action constructor throw.
            // The trailing null fills the unused marker parameter.
            navController.navigate(new NavigateToStepThreeAction(fromPage, fullname, gender, birthdate, phone, this.email, defaultShortUrl, null));

            Timber.d("Email can be use");
        } else {
            // Retrofit's body() is null for an unsuccessful HTTP reply, so the message shown and
            // logged can be null.
            TextView responseErrorMessage = (TextView) fragment.findCachedView(R.id.responseErrorMessage);
            responseErrorMessage.setText(responseData != null ? responseData.getMessage() : null);
            Timber.d(String.valueOf(responseData != null ? responseData.getMessage() : null));
        }
    }

    @Override
    public void onFailure(Call<ValidationStepTwoResponse> call, Throwable t) {
        Timber.d("onFailure: " + t.getMessage());
        // A null exception message is reported as the text "null".
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) fragment.tracker.getValue();

        analyticsLogger.logApiCallFailure(
                "Register Step 2", call.request().url().toString(),
                String.valueOf(t.getMessage()));
    }
}
