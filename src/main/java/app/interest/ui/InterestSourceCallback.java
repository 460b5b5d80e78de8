/*
 * Receives the result of an interest-source request made by InterestSourceFragment and reacts only
 * to the outcome; the response body is never read. On a transport failure it stops the refresh
 * spinner, shows a snackbar and logs the failure to analytics. On a response it shows the snackbar
 * only for a non-successful status and always stops the spinner. Each step first checks the
 * fragment's state, because the request can finish after the fragment's view is gone or after it
 * is detached.
 */
package app.interest.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsLogger;
import app.text.StringHelper;

import com.google.android.material.snackbar.Snackbar;
import com.grid.official.R;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the interest-source request result. It stops the swipe-refresh spinner while the
 * fragment has its view and shows save_failed on any failure while it is attached.
 */
public final class InterestSourceCallback implements Callback<Object> {
    /**
     * The fragment whose view, messageHelper and analytics tracker these callbacks use.
     */
    public final InterestSourceFragment fragment;

    public InterestSourceCallback(InterestSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // getView() is checked first because requireView() would throw once the view has been
        // destroyed.
        if (this.fragment.getView() != null) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.requireView().findViewById(R.id.interestSourceSwipeRefresh);
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "interestSourceSwipeRefresh");
            swipeRefreshLayout.setRefreshing(false);
        }
        String url = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
        String message = String.valueOf(t.getMessage());
        Intrinsics.checkNotNullParameter(url, "errorUrl");
        Intrinsics.checkNotNullParameter(message, "errorMessage");
        InterestSourceFragment interestSourceFragment = this.fragment;
        // The snackbar needs the host activity, and requireActivity() throws when the fragment is
        // not added, so the snackbar is skipped in that case.
        if (interestSourceFragment.isAdded()) {
            FragmentActivity activity = interestSourceFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "this@InterestSourceFragment.requireActivity()");
            interestSourceFragment.messageHelper.showSnackbar(activity, R.string.save_failed, null, Snackbar.LENGTH_SHORT);
        }
        // Transport failures are always logged under "Interest Source" with the request URL and
        // message, even when the fragment is detached. Unsuccessful HTTP responses in onResponse
        // are not logged.
        AnalyticsLogger analyticsLogger = this.fragment.getAnalyticsTracker();
        String requestUrl = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(requestUrl, "call.request().url().toString()");
        analyticsLogger.logApiCallFailure("Interest Source", requestUrl, String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // The snackbar is shown only when the response is unsuccessful and the fragment is added.
        // A successful response just stops the spinner below.
        if (!StringHelper.checkedIsSuccessful(call, "call", response, "response") && this.fragment.isAdded()) {
            String url = call.request().url().toString();
            Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
            String message = "Code " + response.code();
            Intrinsics.checkNotNullParameter(url, "errorUrl");
            Intrinsics.checkNotNullParameter(message, "errorMessage");
            InterestSourceFragment interestSourceFragment = this.fragment;
            FragmentActivity activity = interestSourceFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "this@InterestSourceFragment.requireActivity()");
            interestSourceFragment.messageHelper.showSnackbar(activity, R.string.save_failed, null, Snackbar.LENGTH_SHORT);
        }
        // The spinner is stopped for both successful and unsuccessful responses, again only while
        // the view exists.
        if (this.fragment.getView() != null) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.requireView().findViewById(R.id.interestSourceSwipeRefresh);
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "interestSourceSwipeRefresh");
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
