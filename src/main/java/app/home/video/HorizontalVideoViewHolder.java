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

/**
 * Row holding a horizontal strip of recommended videos. It gets a new layout manager and adapter
 * on every bind.
 */
public final class HorizontalVideoViewHolder extends BaseVideoViewHolder {

    public final VideoFragment videoFragment;

    public HorizontalVideoViewHolder(VideoFragment videoFragment, View view) {
        super(view);
        this.videoFragment = videoFragment;

    }

    @Override
    public void bind(FeedItem data) {
        if (data instanceof FeedItem.RecommendationList) {
            data = (FeedItem.RecommendationList) data;
        } else {
            data = null;
        }
        FeedItem.RecommendationList recommendation = (FeedItem.RecommendationList) data;

        RecyclerView horizontalRv = (RecyclerView) this.itemView.findViewById(R.id.horizontalRecyclerview);

        Context context = horizontalRv.getContext();
        // Orientation 0 is horizontal, and the layout is not reversed.
        horizontalRv.setLayoutManager(new LinearLayoutManager(context, 0, false));

        VideoFragment videoFragment = this.videoFragment;
        List<FeedItem.Video> videoList;
        if (recommendation != null) {
            videoList = recommendation.videoList;
        } else {
            videoList = null;
        }
        // Throws NullPointerException when the item is not a RecommendationList or its videoList
        // is null, because the adapter needs a list.
        Objects.requireNonNull(videoList);

        HorizontalVideoAdapter horizontalVideoAdapter = new HorizontalVideoAdapter(videoFragment, videoList);
        horizontalRv.setAdapter(horizontalVideoAdapter);
    }
}
