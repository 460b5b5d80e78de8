/*
 * Routes clicks on VideoListAdapter items to the adapter's ForYouFragment, using an action code
 * and a list position fixed at construction. Action 0 navigates to "detail" with the video's url
 * and an empty string. Action 1 opens the article with the video's url, channel, title, date,
 * thumb and article url, each read from the list again at click time.
 */
package app.foryou.holder;

import android.view.View;

import com.grid.official.foryou.ForYouFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final int position;
    public final Object target;

    public ItemClickListener(int action, int position, Object target) {
        this.action = action;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VideoListAdapter adapter = (VideoListAdapter) target;
                adapter.fragment.navigateByDestination("detail", adapter.videos.get(position).url, "");
                return;
            case 1:
                VideoListAdapter listAdapter = (VideoListAdapter) target;
                ForYouFragment homeFragment = listAdapter.fragment;
                String id = listAdapter.videos.get(position).url;
                homeFragment.openArticle(id, ((VideoListAdapter) target).videos.get(position).channel, ((VideoListAdapter) target).videos.get(position).title, ((VideoListAdapter) target).videos.get(position).date, ((VideoListAdapter) target).videos.get(position).thumb, ((VideoListAdapter) target).videos.get(position).articleUrl);
                return;
            // Other action codes throw a NullPointerException.
            default:
                throw null;
        }
    }
}
