/*
 * Click handler for a tag chip: it reads the tapped tag's title from the adapter, resets the view
 * model's paging, stores the title as the fragment's category and asks the view model to load that
 * order.
 */
package app.home.video;

import android.view.View;

import app.feed.remote.FeedItem;

import com.grid.official.video.VideoFragment;

import java.util.List;

public final class TagClickListener implements View.OnClickListener {
    public final TagAdapter adapter;
    public final int position;

    public TagClickListener(TagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideoFragment videoFragment = adapter.videoFragment;
        List<FeedItem.Tag> tags = adapter.tags;

        FeedItem.Tag data = tags != null ? tags.get(position) : null;
        String selectedTag = data != null ? data.title : null;

        // String.valueOf turns a missing title into the text "null", so load always receives a
        // non-null string.
        String order = String.valueOf(selectedTag);
        // Reset paging and reload the list with the chosen order
        videoFragment.getViewModel().isLastPage = false;
        videoFragment.getViewModel().nextPage = 2;
        videoFragment.category = order;
        // The paging fields are set before this call, so the load runs against the reset state.
        videoFragment.getViewModel().load(order);
    }
}
