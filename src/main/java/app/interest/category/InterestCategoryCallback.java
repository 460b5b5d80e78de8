package app.interest.category;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsLogger;
import app.error.NotificationHelper;
import app.text.StringHelper;

import com.grid.official.R;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a category save. It always stops the pull-to-refresh spinner, whether the
 * call succeeds or fails.
 */
public final class InterestCategoryCallback implements Callback<Object> {
    public final InterestCategoryFragment fragment;

    public InterestCategoryCallback(InterestCategoryFragment interestCategoryFragment) {
        this.fragment = interestCategoryFragment;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // A save-failed snackbar is shown only when checkedFlag returns false. Otherwise the code
        // goes straight to clearing the spinner.
        if (!StringHelper.checkedFlag(call, "call", response, "response")) {
            NotificationHelper notificationHelper = this.fragment.notificationHelper;
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the response arrives.
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.d(requireActivity, "this@InterestCategoryFragment.requireActivity()");
            notificationHelper.showSnackbar(requireActivity, R.string.save_failed, null, -1);
            String str2 = call.request().url.url;
            Intrinsics.d(str2, "call.request().url().toString()");
            // Builds text such as "Code 500" from the raw HTTP status.
            String str = "Code " + response.rawResponse.code;
            Intrinsics.e(str2, "errorUrl");
            Intrinsics.e(str, "errorMessage");
        }
        // Runs on every response, so the spinner never stays on after a reply.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.interestCategorySwipeRefresh);
        Intrinsics.d(swipeRefreshLayout, "interestCategorySwipeRefresh");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable th) {
        Intrinsics.e(call, "call");
        Intrinsics.e(th, "t");
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.interestCategorySwipeRefresh);
        Intrinsics.d(swipeRefreshLayout, "interestCategorySwipeRefresh");
        swipeRefreshLayout.setRefreshing(false);
        String str = call.request().url.url;
        Intrinsics.d(str, "call.request().url().toString()");
        // String.valueOf turns a null message into the text "null" instead of throwing.
        String valueOf = String.valueOf(th.getMessage());
        Intrinsics.e(str, "errorUrl");
        Intrinsics.e(valueOf, "errorMessage");
        NotificationHelper notificationHelper = this.fragment.notificationHelper;
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.d(requireActivity, "this@InterestCategoryFragment.requireActivity()");
        notificationHelper.showSnackbar(requireActivity, R.string.save_failed, null, -1);
        // Logs the failure under the label "Interest Category" with the request URL and message.
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.fragment.analyticsLogger.getValue();
        String str2 = call.request().url.url;
        Intrinsics.d(str2, "call.request().url().toString()");
        analyticsLogger.logApiCallFailure("Interest Category", str2, String.valueOf(th.getMessage()));
    }
}
