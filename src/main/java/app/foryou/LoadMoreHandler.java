/*
 * A Kotlin no-argument function object. When invoked, it finds the For You list in the fragment's
 * view and posts a RefreshRunnable holding this handler. The next-page request therefore runs on a
 * later message rather than during the row attach.
 */
package app.foryou;

import androidx.recyclerview.widget.RecyclerView;

import com.grid.official.R;
import com.grid.official.foryou.ForYouFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The adapter's pendingCallback: runs when the loading row is attached and posts a RefreshRunnable
 * to the list, which asks for the next page.
 */
public final class LoadMoreHandler extends Lambda<Unit> implements Function0<Unit> {
    public final ForYouFragment fragment;

    @Override
    public Unit invoke() {
        // requireView throws IllegalStateException if the fragment has no view when this runs.
        RecyclerView recyclerView = this.fragment.requireView().findViewById(R.id.forYouRecyclerView);
        recyclerView.post(new RefreshRunnable(this));
        return Unit.INSTANCE;
    }

    public LoadMoreHandler(ForYouFragment forYouFragment) {
        // The arity 0 given to Lambda matches Function0.
        super(0);
        this.fragment = forYouFragment;
    }
}
