/*
 * Handles the Retrofit reply to the step-three sign-up request. On status true, it sends fromPage
 * and email from the fragment's arguments, plus the activation code from the body, to step four in
 * a hand-built Bundle. Any other reply shows the server message in the fragment's error view. A
 * transport failure is logged and reported to the analytics tracker under the step-three label.
 */
package app.register.step3;

import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.NavController;

import app.analytics.AnalyticsLogger;
import app.register.model.SignUpResponse;

import com.grid.official.R;
import com.grid.official.register.step3.RegisterStep3Fragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class RegisterStep3Callback implements Callback<SignUpResponse> {

    public final RegisterStep3Fragment fragment;

    public RegisterStep3Callback(RegisterStep3Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {

        SignUpResponse responseData = response.body();

        // Only an explicit true proceeds; a null body, a null status or false show the error
        // instead.
        if (Intrinsics.areEqual(responseData != null ? responseData.getStatus() : null, Boolean.TRUE)) {
            NavController navController = NavHostFragment.findNavController(fragment);
            String fromPage = String.valueOf((String) fragment.fromPageArg.getValue());
            // responseData cannot be null inside this branch, because its status matched, so the
            // null fallback is never taken here.
            String activationcode = String.valueOf(responseData != null ? responseData.getActivationCode() : null);
            String email = String.valueOf((String) fragment.emailArg.getValue());

            // All three keys are put unconditionally, so every containsKey check below passes and
            // the Bundle always carries these three strings.
            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("fromPage", fromPage);
            arguments.put("activationcode", activationcode);
            arguments.put("email", email);

            Bundle bundle = new Bundle();
            if (arguments.containsKey("fromPage")) {
                bundle.putString("fromPage", (String) arguments.get("fromPage"));
            }
            if (arguments.containsKey("activationcode")) {
                bundle.putString("activationcode", (String) arguments.get("activationcode"));
            }
            if (arguments.containsKey("email")) {
                bundle.putString("email", (String) arguments.get("email"));
            }

            // Navigates by action id, with no NavOptions.
            navController.navigate(R.id.navigateToStepFour, bundle, null);

            Timber.d("Email can be use");
        } else {
            // As in step two, a null body leaves the message null in both the view and the log.
            TextView responseErrorMessage = (TextView) fragment.findCachedView(R.id.responseErrorMessage);
            responseErrorMessage.setText(responseData != null ? responseData.getMessage() : null);
            Timber.d(String.valueOf(responseData != null ? responseData.getMessage() : null));
        }
    }


    @Override
    public void onFailure(Call<SignUpResponse> call, Throwable t) {
        Timber.d("onFailure: " + t.getMessage());
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) fragment.tracker.getValue();
        analyticsLogger.logApiCallFailure(
                "Register Step 3",
                call.request().url().toString(),
                String.valueOf(t.getMessage())
        );
    }

}
