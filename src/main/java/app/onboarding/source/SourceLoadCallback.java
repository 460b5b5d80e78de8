/*
 * Retrofit callback bound to a SourceFragment that reports failed requests through the fragment's
 * message helper and always stops the swipe-refresh spinner. An unsuccessful HTTP response shows a
 * short save_failed snackbar. A transport failure shows the same snackbar and also logs the
 * request URL and exception message to analytics under "Onboarding Source". Both paths call
 * requireView and requireActivity, so the callback has to arrive while the fragment is attached
 * and has its view; otherwise those calls throw IllegalStateException. The response body is never
 * read.
 */
package app.onboarding.source;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsLogger;
import app.error.NotificationHelper;
import app.text.StringHelper;

import com.google.android.material.snackbar.Snackbar;
import com.grid.official.R;
import com.grid.official.onboarding.source.SourceFragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SourceLoadCallback implements Callback<Object> {
    public final SourceFragment fragment;

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (StringHelper.checkedIsSuccessful(call, "call", response, "response")) {
            // Nothing to show on success; only the refresh indicator is reset below.
        } else {
            String url = call.request().url().toString();
            Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
            // Holds the HTTP status, e.g. "Code 500" for a server error.
            String message = "Code " + response.code();
            Intrinsics.checkNotNullParameter(url, "errorUrl");
            Intrinsics.checkNotNullParameter(message, "errorMessage");
            NotificationHelper notificationHelper = this.fragment.getMessageHelper();
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "this@SourceFragment.requireActivity()");
            // The snackbar text is a fixed string resource, not the URL or the status code.
            notificationHelper.showSnackbar(activity, R.string.save_failed, null, Snackbar.LENGTH_SHORT);
        }

        // Sits after the if/else so the spinner stops whether the response succeeded or not.
        SwipeRefreshLayout layout = (SwipeRefreshLayout)this.fragment.requireView().findViewById(R.id.sourceSwipeRefresh);
        Intrinsics.checkNotNullExpressionValue(layout, "sourceSwipeRefresh");
        layout.setRefreshing(false);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Here the spinner stops before the snackbar is shown, the reverse of the order in
        // onResponse.
        SwipeRefreshLayout layout = (SwipeRefreshLayout)this.fragment.requireView().findViewById(R.id.sourceSwipeRefresh);
        Intrinsics.checkNotNullExpressionValue(layout, "sourceSwipeRefresh");
        layout.setRefreshing(false);
        String url = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
        // String.valueOf turns a null exception message into the text "null", so the null checks
        // below pass.
        String message = String.valueOf(t.getMessage());
        Intrinsics.checkNotNullParameter(url, "errorUrl");
        Intrinsics.checkNotNullParameter(message, "errorMessage");
        NotificationHelper notificationHelper = this.fragment.getMessageHelper();
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "this@SourceFragment.requireActivity()");
        notificationHelper.showSnackbar(activity, R.string.save_failed, null, Snackbar.LENGTH_SHORT);
        AnalyticsLogger analytics = this.fragment.getAnalytics();
        url = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
        // Analytics are logged only for transport failures, never for HTTP error codes.
        analytics.logApiCallFailure("Onboarding Source", url, String.valueOf(t.getMessage()));
    }

    /**
     * Every callback path dereferences fragment.
     */
    public SourceLoadCallback(SourceFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
