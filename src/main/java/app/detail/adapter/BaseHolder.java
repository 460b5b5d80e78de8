/*
 * Common type for every detail row. Each subclass implements both methods, even when they do
 * nothing, so any row can be bound and recycled through this one type.
 */
package app.detail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.comment.repository.FeedItem;

/**
 * Base for the rows of the detail list. bind fills the row from one item; unbind runs when the row
 * is recycled.
 */
public abstract class BaseHolder extends RecyclerView.ViewHolder {
    public abstract void bind(FeedItem item);

    public abstract void unbind();

    public BaseHolder(View view) {
        super(view);
    }
}
