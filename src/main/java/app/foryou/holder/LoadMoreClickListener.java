/*
 * Handles a load-more button tap by mapping the item's action string to an "articlelist"
 * destination and passing the fragment a section key: "minat", "trending" or "topstories".
 */
package app.foryou.holder;

import android.view.View;

import app.foryou.repo.ViewItem;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final LoadMoreViewHolder holder;
    public final ViewItem.Loadmore loadmore;

    public LoadMoreClickListener(ViewItem.Loadmore loadmore, LoadMoreViewHolder loadMoreViewHolder) {
        this.loadmore = loadmore;
        this.holder = loadMoreViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ViewItem.Loadmore loadmore = this.loadmore;
        String action = loadmore != null ? loadmore.action : null;
        if (action != null) {
            // Matches by hash first and then confirms with equals, so a different string with the
            // same hash falls through; a null item, null action or unrecognized action does
            // nothing.
            switch (action.hashCode()) {
                case -1271917763:
                    if (action.equals("loadmore_recommendation")) {
                        this.holder.fragment.navigateByDestination("articlelist", "minat", "");
                        return;
                    }
                    return;
                case 131799977:
                    if (action.equals("loadmore_trending")) {
                        this.holder.fragment.navigateByDestination("articlelist", "trending", "");
                        return;
                    }
                    return;
                case 1535482594:
                    if (action.equals("loadmore_topstories")) {
                        this.holder.fragment.navigateByDestination("articlelist", "topstories", "");
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
