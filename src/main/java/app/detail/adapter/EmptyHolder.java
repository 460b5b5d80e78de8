/*
 * No-op holder: bind and unbind do nothing, so an item of any type can be passed and the row
 * always looks as inflated.
 */
package app.detail.adapter;

import android.view.View;

import app.comment.repository.FeedItem;

/**
 * Row with nothing to fill. The view stays as inflated.
 */
public final class EmptyHolder extends BaseHolder {
    public EmptyHolder(View view) {
        super(view);
    }

    @Override
    public void bind(FeedItem item) {
    }

    @Override
    public void unbind() {
    }
}
