/*
 * Adapter for a horizontally scrolling strip of video cards: every position uses the same card
 * layout, filled from one FeedItem.Video with title, relative date, channel and a Glide-loaded
 * thumbnail. HorizontalVideoViewHolder builds a new one on each bind and rejects a null list
 * first, which getItemCount relies on because it calls size() unchecked. Card taps go to a
 * listener that does nothing.
 */
package app.home.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.error.GlideRequestBuilder;
import app.error.GlideRequestManager;
import app.error.NotificationHelper;
import app.feed.remote.FeedItem;
import app.util.AppUtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.grid.official.R;
import com.grid.official.video.VideoFragment;

import java.util.List;

public final class HorizontalVideoAdapter extends RecyclerView.Adapter {

    public final VideoFragment videoFragment;
    public final List<FeedItem.Video> items;
    /**
     * One formatter per adapter, shared by all cards to turn each video's date into relative-time
     * text.
     */
    public final NotificationHelper dateFormatter;

    public HorizontalVideoAdapter(VideoFragment videoFragment, List<FeedItem.Video> items) {
        super();
        this.videoFragment = videoFragment;
        this.items = items;
        this.dateFormatter = new NotificationHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The view type is ignored because the strip has only one kind of card.
        Context context = parent.getContext();
        View view = AppUtilsKt.inflate(context, R.layout.video_list_type_one, parent);

        return new VideoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoListViewHolder videoHolder = (VideoListViewHolder) holder;
        videoHolder.title.setText(this.items.get(position).title);
        videoHolder.date.setText(this.dateFormatter.formatRelativeTime(this.items.get(position).date));
        videoHolder.siteName.setText(this.items.get(position).channel);
        // The root gets the shared no-op listener, so tapping a card starts no navigation.
        videoHolder.root.setOnClickListener(NoOpClickListener.instance);

        // requireContext throws IllegalStateException if the fragment is no longer attached when a
        // card binds.
        Context context = videoFragment.requireContext();
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(context);
        GlideRequestBuilder<Drawable> requestBuilder = requestManager.loadUrl(this.items.get(position).thumb);
        // Center-crop first, then round the corners by 10 pixels, so the corners are cut from the
        // already cropped image.
        requestBuilder.transform(new CenterCrop(), new RoundedCorners(10));
        // The grey colour shows in the image view until the thumbnail has loaded.
        requestBuilder.placeholder(R.color.colorDoveGrey);
        requestBuilder.into(videoHolder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Looks up the card's five views once, when the holder is created, so each bind only sets
     * values.
     */
    public static final class VideoListViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout root;
        public final TextView title;
        public final TextView siteName;
        public final TextView date;
        public final ImageView thumbnail;

        public VideoListViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.videoRoot);
            this.root = (ConstraintLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.videoListTitle);
            this.title = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.videoListSitename);
            this.siteName = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.videoListDate);
            this.date = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.videoListImage);
            this.thumbnail = (ImageView) findViewById5;
        }
    }
}
