package app.foryou;

import androidx.recyclerview.widget.RecyclerView;

import com.grid.official.R;
import com.grid.official.foryou.ForYouFragment;

/**
 * The adapter's pendingCallback: runs when the loading row is attached and posts a RefreshRunnable
 * to the list, which asks for the next page.
 */
public final class LoadMoreHandler extends j.p.b.g_2 implements j.p.a.a<j.l_2> {
    public final ForYouFragment this$0;

    @Override
    public Object a() {
        RecyclerView recyclerView = this.this$0.requireView().findViewById(R.id.forYouRecyclerView);
        recyclerView.post(new RefreshRunnable(this));
        return j.l_2.a;
    }

    public LoadMoreHandler(ForYouFragment forYouFragment) {
        super(0);
        this.this$0 = forYouFragment;
    }
}
