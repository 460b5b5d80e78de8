/*
 * Holder whose bind ignores the item, so the row shows its inflated layout unchanged.
 */
package app.home.video;

import android.view.View;

import app.feed.remote.FeedItem;

public final class EmptyViewHolder extends BaseVideoViewHolder {

    public EmptyViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(FeedItem data) {
    }
}
