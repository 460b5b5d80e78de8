package app.discovery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.grid.official.R;
import com.grid.official.discovery.DiscoveryFragment;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the category request. Both paths do nothing once the fragment's view is
 * gone, because requireActivity and the non-null view check would throw then.
 */
public final class CategoryCallback implements Callback<Object> {
    public final DiscoveryFragment fragment;

    public CategoryCallback(DiscoveryFragment discoveryFragment) {
        this.fragment = discoveryFragment;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // An answer that comes after the user has left the screen is ignored
        if (this.fragment.getView() == null) return;
        // An unsuccessful response is handled as an error, and the user sees the save_failed
        // snackbar.
        if (!response.isSuccessful()) {
            this.fragment.snackbarHelper.showSnackbar(this.fragment.requireActivity(), R.string.save_failed, null, Snackbar.LENGTH_SHORT);
            // Details of the failed request; nothing further is done with them.
            String url = call.request().url().toString();
            Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
            String message = "Code " + response.code();
            Intrinsics.checkNotNullParameter(url, "errorUrl");
            Intrinsics.checkNotNullParameter(message, "errorMessage");
        }
        // Runs whether the response is good or bad, so the spinner always stops.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.discoverySwipeRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "discoverySwipeRefreshLayout");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (this.fragment.getView() == null) return;
        // The spinner is cleared before anything else so a later failure here cannot leave it
        // spinning.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.discoverySwipeRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "discoverySwipeRefreshLayout");
        swipeRefreshLayout.setRefreshing(false);
        String url = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
        String message = String.valueOf(t.getMessage());
        Intrinsics.checkNotNullParameter(url, "errorUrl");
        Intrinsics.checkNotNullParameter(message, "errorMessage");
        // Unlike a bad response, a transport failure also reaches analytics, tagged "Discovery
        // Category".
        this.fragment.snackbarHelper.showSnackbar(this.fragment.requireActivity(), R.string.save_failed, null, Snackbar.LENGTH_SHORT);
        this.fragment.analyticsLazy.getValue().logApiCallFailure("Discovery Category", call.request().url().toString(), String.valueOf(t.getMessage()));
    }
}
