package app.interest.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsLogger;
import app.text.StringHelper;

import com.grid.official.R;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import m.a0;
import m.b_2;
import m.d;

/**
 * Handles the interest-source request result. It stops the swipe-refresh spinner while the
 * fragment has its view and shows save_failed on any failure while it is attached.
 */
public final class InterestSourceCallback implements d<Object> {
    public final InterestSourceFragment fragment;

    public InterestSourceCallback(InterestSourceFragment fragment) {
        this.fragment = fragment;
    }

    // m.d
    public void b(b_2<Object> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (this.fragment.getView() != null) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.requireView().findViewById(R.id.interestSourceSwipeRefresh);
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "interestSourceSwipeRefresh");
            // The spinner is stopped before anything else, so it ends even if a later step throws.
            swipeRefreshLayout.setRefreshing(false);
        }
        String url = call.E().a_4.i;
        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
        String message = String.valueOf(t.getMessage());
        Intrinsics.checkNotNullParameter(url, "errorUrl");
        Intrinsics.checkNotNullParameter(message, "errorMessage");
        InterestSourceFragment interestSourceFragment = this.fragment;
        if (interestSourceFragment.isAdded()) {
            FragmentActivity activity = interestSourceFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "this@InterestSourceFragment.requireActivity()");
            interestSourceFragment.messageHelper.showSnackbar(activity, R.string.save_failed, null, -1);
        }
        AnalyticsLogger analyticsLogger = this.fragment.getAnalyticsTracker();
        String requestUrl = call.E().a_4.i;
        Intrinsics.checkNotNullExpressionValue(requestUrl, "call.request().url().toString()");
        analyticsLogger.logApiCallFailure("Interest Source", requestUrl, String.valueOf(t.getMessage()));
    }

    // m.d
    public void a(b_2<Object> call, a0<Object> response) {
        // Any unsuccessful status shows the save_failed snackbar, and the message text built here
        // is not displayed.
        if (!StringHelper.checkedFlag(call, "call", response, "response") && this.fragment.isAdded()) {
            String url = call.E().a_4.i;
            Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
            String message = "Code " + response.a.e;
            Intrinsics.checkNotNullParameter(url, "errorUrl");
            Intrinsics.checkNotNullParameter(message, "errorMessage");
            InterestSourceFragment interestSourceFragment = this.fragment;
            FragmentActivity activity = interestSourceFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "this@InterestSourceFragment.requireActivity()");
            interestSourceFragment.messageHelper.showSnackbar(activity, R.string.save_failed, null, -1);
        }
        // Runs whatever the status, so the spinner always stops once a response arrives.
        if (this.fragment.getView() != null) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.requireView().findViewById(R.id.interestSourceSwipeRefresh);
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "interestSourceSwipeRefresh");
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
