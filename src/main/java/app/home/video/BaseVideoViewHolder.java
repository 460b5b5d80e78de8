/*
 * Base type for the video feed's row holders; each subclass renders one FeedItem into its view
 * through bind.
 */
package app.home.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.remote.FeedItem;

public abstract class BaseVideoViewHolder extends RecyclerView.ViewHolder {

    public abstract void bind(FeedItem data);


    public BaseVideoViewHolder(View view) {
        super(view);
    }

}
