/*
 * Renders a recommendation row as a nested horizontal list: it takes the video list from a
 * RecommendationList item and hands it to a fresh HorizontalVideoAdapter.
 */
package app.home.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.remote.FeedItem;

import com.grid.official.R;
import com.grid.official.video.VideoFragment;

import java.util.List;
import java.util.Objects;

public final class HorizontalVideoViewHolder extends BaseVideoViewHolder {

    public final VideoFragment videoFragment;

    public HorizontalVideoViewHolder(VideoFragment videoFragment, View view) {
        super(view);
        this.videoFragment = videoFragment;

    }

    @Override
    public void bind(FeedItem data) {
        // An item of any other type becomes null here and then fails the requireNonNull check
        // below.
        FeedItem.RecommendationList recommendation = data instanceof FeedItem.RecommendationList ? (FeedItem.RecommendationList) data : null;

        RecyclerView horizontalRv = this.itemView.findViewById(R.id.horizontalRecyclerview);

        Context context = horizontalRv.getContext();
        // Horizontal, and the layout is not reversed.
        horizontalRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        List<FeedItem.Video> videoList;
        if (recommendation != null) {
            videoList = recommendation.videoList;
        } else {
            videoList = null;
        }
        // Throws NullPointerException when the item is not a RecommendationList or its list is
        // null, before any adapter can call size() on it.
        Objects.requireNonNull(videoList);

        // A new adapter and layout manager are made on every bind, so a recycled row drops the
        // previous row's list.
        HorizontalVideoAdapter horizontalVideoAdapter = new HorizontalVideoAdapter(this.videoFragment, videoList);
        horizontalRv.setAdapter(horizontalVideoAdapter);
    }
}
