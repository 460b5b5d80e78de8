/*
 * Handles the reply to the step four activation call of registration. A body whose status is true
 * navigates to step five with the response "success". Otherwise, the body's message is shown in
 * the fragment's error TextView; an error code of 404 also navigates to step five with "failed",
 * and the message is logged. Transport failures are logged to Timber and reported to the
 * fragment's analytics logger together with the request URL.
 */
package app.register.step4;

import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.NavController;

import app.analytics.AnalyticsLogger;
import app.register.step4.model.ActivationResponse;

import com.grid.official.R;
import com.grid.official.register.step4.RegisterStep4Fragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class Step4ResponseCallback implements Callback<ActivationResponse> {
    /**
     * The fragment that supplies the analytics logger, navigation arguments, cached views and
     * NavController used by both callbacks.
     */
    public final RegisterStep4Fragment fragment;

    public Step4ResponseCallback(RegisterStep4Fragment registerStep4Fragment) {
        this.fragment = registerStep4Fragment;
    }

    @Override
    public void onFailure(Call<ActivationResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Timber.d("onFailure: " + t.getMessage());
        AnalyticsLogger analytics = (AnalyticsLogger) this.fragment.analytics.getValue();
        String url = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
        // String.valueOf turns a null exception message into "null", so the analytics call always
        // receives a string.
        analytics.logApiCallFailure("Register Step 4", url, String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<ActivationResponse> call, Response<ActivationResponse> response) {
        String message;
        Integer errorCode;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ActivationResponse activationResponse = response.body();
        // A missing body, as Retrofit gives for non-2xx replies, counts as unsuccessful, and so
        // does a status of false or null.
        if (Intrinsics.areEqual(activationResponse != null ? activationResponse.getStatus() : null, Boolean.TRUE)) {
            NavController navController = NavHostFragment.findNavController(this.fragment);
            int destinationId = R.id.navigateToStepFive;
            // String.valueOf yields "null" when an argument is absent, so the bundle always
            // carries three strings.
            String fromPage = String.valueOf(this.fragment.fromPageArg.getValue());
            String email = String.valueOf(this.fragment.emailArg.getValue());
            HashMap<String, String> arguments = new HashMap<>();
            arguments.put("fromPage", fromPage);
            arguments.put("response", "success");
            arguments.put("email", email);
            Bundle bundle = new Bundle();
            // The containsKey checks always pass, since all three keys were just put into the map.
            if (arguments.containsKey("fromPage")) {
                bundle.putString("fromPage", arguments.get("fromPage"));
            }
            if (arguments.containsKey("response")) {
                bundle.putString("response", arguments.get("response"));
            }
            if (arguments.containsKey("email")) {
                bundle.putString("email", arguments.get("email"));
            }
            // No NavOptions are passed. The return stops the error handling below from running.
            navController.navigate(destinationId, bundle, null);
            return;
        }
        // The error text is set before the 404 check, so on a 404 it is set and then navigation
        // still happens. With no body, the text is set to null.
        TextView errorMessage = (TextView) this.fragment.findCachedView(R.id.responseErrorMessage);
        Intrinsics.checkNotNullExpressionValue(errorMessage, "responseErrorMessage");
        ActivationResponse activationResponse2 = response.body();
        errorMessage.setText(activationResponse2 != null ? activationResponse2.getMessage() : null);
        ActivationResponse activationResponse3 = response.body();
        if (activationResponse3 != null) {
            errorCode = activationResponse3.getErrorCode();
        } else {
            errorCode = null;
        }
        // A 404 error code still moves on to step five, marked as failed
        if (errorCode != null && errorCode.intValue() == 404) {
            // The same three arguments as on success, except that response is "failed". Any other
            // error code leaves the user on step four with only the message shown.
            NavController failedNavController = NavHostFragment.findNavController(this.fragment);
            int failedDestinationId = R.id.navigateToStepFive;
            String failedFromPage = String.valueOf(this.fragment.fromPageArg.getValue());
            String failedEmail = String.valueOf(this.fragment.emailArg.getValue());
            HashMap<String, String> failedArgs = new HashMap<>();
            failedArgs.put("fromPage", failedFromPage);
            failedArgs.put("response", "failed");
            failedArgs.put("email", failedEmail);
            Bundle failedBundle = new Bundle();
            if (failedArgs.containsKey("fromPage")) {
                failedBundle.putString("fromPage", failedArgs.get("fromPage"));
            }
            if (failedArgs.containsKey("response")) {
                failedBundle.putString("response", failedArgs.get("response"));
            }
            if (failedArgs.containsKey("email")) {
                failedBundle.putString("email", failedArgs.get("email"));
            }
            failedNavController.navigate(failedDestinationId, failedBundle, null);
        }
        StringBuilder sb = new StringBuilder();
        ActivationResponse activationResponse4 = response.body();
        if (activationResponse4 != null) {
            message = activationResponse4.getMessage();
        } else {
            message = null;
        }
        // A null message is appended as "null". The empty append that follows adds nothing.
        sb.append(message);
        sb.append("");
        Timber.d(sb.toString());
    }
}
