package app.home.video;

import android.view.View;

import app.feed.remote.FeedItem;

/**
 * Loading row. bind ignores the item and leaves the inflated layout unchanged.
 */
public final class LoadingViewHolder extends BaseVideoViewHolder {

    public LoadingViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(FeedItem data) {
    }
}
