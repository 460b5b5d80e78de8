/*
 * Base type for the discovery rows: each subclass fills its row from a HomeItem in bind and pairs
 * it with an unbind hook.
 */
package app.discovery.follow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.feed.HomeItem;

import org.jetbrains.annotations.NotNull;

public abstract class DiscoveryViewHolder extends RecyclerView.ViewHolder {
    public DiscoveryViewHolder(@NotNull View view) {
        super(view);
    }

    public abstract void bind(@NotNull HomeItem data);

    public abstract void unbind();
}
