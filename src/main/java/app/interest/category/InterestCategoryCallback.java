/*
 * Handles the outcome of saving interest categories for InterestCategoryFragment, using that
 * fragment's notification helper, analytics logger and cached swipe-refresh view. onResponse warns
 * only on a non-2xx status. onFailure, which Retrofit calls when no response arrives, warns and
 * also records the failing URL and message in analytics.
 */
package app.interest.category;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsLogger;
import app.error.NotificationHelper;

import com.google.android.material.snackbar.Snackbar;
import com.grid.official.R;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a category save. It stops the pull-to-refresh spinner, whether the call
 * succeeds or fails, while the fragment still has its view; a message needs the fragment attached.
 */
public final class InterestCategoryCallback implements Callback<Object> {
    /**
     * The fragment this callback reports to. It may have lost its view or left its activity by the
     * time the call returns, which the checks below allow for.
     */
    public final InterestCategoryFragment fragment;

    public InterestCategoryCallback(InterestCategoryFragment interestCategoryFragment) {
        this.fragment = interestCategoryFragment;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // A save-failed snackbar is shown only when the response is not 2xx. Otherwise the code
        // goes straight to clearing the spinner.
        if (!response.isSuccessful() && this.fragment.isAdded()) {
            NotificationHelper notificationHelper = this.fragment.notificationHelper;
            // isAdded was checked in the condition above, so requireActivity, which throws when
            // the fragment has no activity, won't throw here.
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "this@InterestCategoryFragment.requireActivity()");
            notificationHelper.showSnackbar(requireActivity, R.string.save_failed, null, Snackbar.LENGTH_SHORT);
            String url = call.request().url().toString();
            Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
            // The message carries the HTTP status, for example "Code 500" for a server error.
            String message = "Code " + response.raw().code();
            Intrinsics.checkNotNullParameter(url, "errorUrl");
            Intrinsics.checkNotNullParameter(message, "errorMessage");
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.interestCategorySwipeRefresh);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Unlike onResponse, this clears the spinner before looking at isAdded, so the spinner stops
     * even when the fragment has left its activity.
     */
    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.interestCategorySwipeRefresh);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        String url = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
        // String.valueOf turns a null throwable message into the text "null", so the message is
        // never null.
        String message = String.valueOf(t.getMessage());
        Intrinsics.checkNotNullParameter(url, "errorUrl");
        Intrinsics.checkNotNullParameter(message, "errorMessage");
        // A fragment that has left its activity shows and logs nothing.
        if (!this.fragment.isAdded()) {
            return;
        }
        NotificationHelper notificationHelper = this.fragment.notificationHelper;
        // Comes after the isAdded return above, because requireActivity throws when the fragment
        // has no activity.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "this@InterestCategoryFragment.requireActivity()");
        notificationHelper.showSnackbar(requireActivity, R.string.save_failed, null, Snackbar.LENGTH_SHORT);
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.fragment.analyticsLogger.getValue();
        String requestUrl = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(requestUrl, "call.request().url().toString()");
        // The screen label "Interest Category" is recorded along with the request URL and the
        // throwable's message.
        analyticsLogger.logApiCallFailure("Interest Category", requestUrl, String.valueOf(t.getMessage()));
    }
}
