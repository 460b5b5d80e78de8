/*
 * Holds a discovery row with no content to fill: bind ignores the item and unbind does nothing,
 * leaving the inflated view unchanged.
 */
package app.discovery.follow;

import android.view.View;

import app.home.feed.HomeItem;

import org.jetbrains.annotations.NotNull;

public final class EmptyViewHolder extends DiscoveryViewHolder {
    public EmptyViewHolder(@NotNull View view) {
        super(view);
    }

    @Override
    public void bind(@NotNull HomeItem data) {
    }

    @Override
    public void unbind() {
    }
}
