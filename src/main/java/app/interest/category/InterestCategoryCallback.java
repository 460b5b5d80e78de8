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
 * Retrofit callback for a category save. It stops the pull-to-refresh spinner, whether the call
 * succeeds or fails, while the fragment still has its view; a message needs the fragment attached.
 */
public final class InterestCategoryCallback implements Callback<Object> {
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
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "this@InterestCategoryFragment.requireActivity()");
            notificationHelper.showSnackbar(requireActivity, R.string.save_failed, null, -1);
            String str2 = call.request().url().toString();
            Intrinsics.checkNotNullExpressionValue(str2, "call.request().url().toString()");
            // Builds text such as "Code 500" from the raw HTTP status.
            String str = "Code " + response.raw().code();
            Intrinsics.checkNotNullParameter(str2, "errorUrl");
            Intrinsics.checkNotNullParameter(str, "errorMessage");
        }
        // Runs on every response, so the spinner never stays on after a reply.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.interestCategorySwipeRefresh);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.interestCategorySwipeRefresh);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        String str = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(str, "call.request().url().toString()");
        // String.valueOf turns a null message into the text "null" instead of throwing.
        String valueOf = String.valueOf(th.getMessage());
        Intrinsics.checkNotNullParameter(str, "errorUrl");
        Intrinsics.checkNotNullParameter(valueOf, "errorMessage");
        // A fragment that has left its activity shows and logs nothing.
        if (!this.fragment.isAdded()) {
            return;
        }
        NotificationHelper notificationHelper = this.fragment.notificationHelper;
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "this@InterestCategoryFragment.requireActivity()");
        notificationHelper.showSnackbar(requireActivity, R.string.save_failed, null, -1);
        // Logs the failure under the label "Interest Category" with the request URL and message.
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.fragment.analyticsLogger.getValue();
        String str2 = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(str2, "call.request().url().toString()");
        analyticsLogger.logApiCallFailure("Interest Category", str2, String.valueOf(th.getMessage()));
    }
}
