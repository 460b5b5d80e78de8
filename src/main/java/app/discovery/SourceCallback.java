/*
 * Handles the Retrofit result of the source request for DiscoveryFragment. On any response it
 * stops the swipe-refresh spinner, and a non-2xx response also shows the save_failed snackbar. A
 * network failure stops the spinner, shows the same snackbar and logs the request URL and the
 * exception message to analytics under the label Discovery Source. Both paths return early when
 * the fragment has no view.
 */
package app.discovery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.grid.official.R;
import com.grid.official.discovery.DiscoveryFragment;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SourceCallback implements Callback<Object> {
    public final DiscoveryFragment fragment;

    public SourceCallback(DiscoveryFragment discoveryFragment) {
        this.fragment = discoveryFragment;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // An answer that comes after the user has left the screen is ignored
        if (this.fragment.getView() == null) return;
        // An unsuccessful response counts as an error and ends in the save_failed snackbar.
        if (!response.isSuccessful()) {
            // Details of the failed request; nothing further is done with them.
            String url = call.request().url().toString();
            Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
            String message = "Code " + response.code();
            Intrinsics.checkNotNullParameter(url, "errorUrl");
            Intrinsics.checkNotNullParameter(message, "errorMessage");
            // The snackbar needs a live activity. The early view check keeps requireActivity from
            // throwing here.
            this.fragment.snackbarHelper.showSnackbar(this.fragment.requireActivity(), R.string.save_failed, null, Snackbar.LENGTH_SHORT);
        }
        // The spinner is stopped for successful and failed responses alike.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.discoverySwipeRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "discoverySwipeRefreshLayout");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The parameters are checked before the view test, so a null argument throws even after
        // the view is gone.
        if (this.fragment.getView() == null) return;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.discoverySwipeRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "discoverySwipeRefreshLayout");
        swipeRefreshLayout.setRefreshing(false);
        String url = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
        String message = String.valueOf(t.getMessage());
        Intrinsics.checkNotNullParameter(url, "errorUrl");
        Intrinsics.checkNotNullParameter(message, "errorMessage");
        this.fragment.snackbarHelper.showSnackbar(this.fragment.requireActivity(), R.string.save_failed, null, Snackbar.LENGTH_SHORT);
        // String.valueOf turns a null exception message into the text null instead of failing.
        this.fragment.analyticsLazy.getValue().logApiCallFailure("Discovery Source", call.request().url().toString(), String.valueOf(t.getMessage()));
    }
}
