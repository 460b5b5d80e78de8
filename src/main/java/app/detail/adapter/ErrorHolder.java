/*
 * Both methods are empty, so the item passed in is ignored, whatever its type, and the row always
 * shows its inflated layout.
 */
package app.detail.adapter;

import android.view.View;

import app.comment.repository.FeedItem;

import com.grid.official.detail.DetailFragment;

/**
 * Row shown when the detail could not be loaded. The layout carries its own message; swiping down
 * loads again.
 */
public final class ErrorHolder extends BaseHolder {
    public final DetailFragment fragment;

    public ErrorHolder(DetailFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void bind(FeedItem item) {
    }

    @Override
    public void unbind() {
    }
}
