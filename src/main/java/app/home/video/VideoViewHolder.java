/*
 * Renders one video row: it fills in the channel, title and relative date, loads the rounded
 * thumbnail through Glide, and attaches two VideoClickListeners, type 0 on the options icon and
 * type 1 on the whole row. Views are looked up on every bind rather than cached in fields.
 */
package app.home.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.error.GlideRequestBuilder;
import app.error.GlideRequestManager;
import app.error.NotificationHelper;
import app.feed.remote.FeedItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.imageview.ShapeableImageView;
import com.grid.official.R;
import com.grid.official.video.VideoFragment;

public final class VideoViewHolder extends BaseVideoViewHolder {

    public final VideoFragment videoFragment;
    /**
     * Created once per holder and reused across binds to format the video's date as relative time.
     */
    public final NotificationHelper dateFormatter;

    public VideoViewHolder(VideoFragment videoFragment, View view) {
        super(view);
        this.videoFragment = videoFragment;
        this.dateFormatter = new NotificationHelper();
    }

    @Override
    public void bind(FeedItem data) {
        // A non-Video item becomes null; the text fields are then cleared, and both click
        // listeners are still attached with a null video.
        if (data instanceof FeedItem.Video) {
            data = (FeedItem.Video) data;
        } else {
            data = null;
        }
        FeedItem.Video video = (FeedItem.Video) data;

        TextView videoSitename = (TextView) this.itemView.findViewById(R.id.videoSitename);
        videoSitename.setText(video != null ? video.channel : null);

        TextView videoTitle = (TextView) this.itemView.findViewById(R.id.videoTitle);
        videoTitle.setText(video != null ? video.title : null);

        TextView videoDate = (TextView) this.itemView.findViewById(R.id.videoDate);
        // Because of String.valueOf, a missing video gives the formatter the text "null" rather
        // than a null reference.
        videoDate.setText(this.dateFormatter.formatRelativeTime(String.valueOf(video != null ? video.date : null)));

        ShapeableImageView videoOption = (ShapeableImageView) this.itemView.findViewById(R.id.videoOption);
        // The listener keeps this holder so that the click can reach its videoFragment.
        videoOption.setOnClickListener(new VideoClickListener(0, video, this));

        // requireContext throws IllegalStateException if the fragment is detached during bind.
        Context context = videoFragment.requireContext();
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(context);
        GlideRequestBuilder<Drawable> requestBuilder = requestManager.loadUrl(video != null ? video.thumb : null);
        // Center-crop, then round the corners by 10 pixels, with the grey colour as a placeholder
        // while loading.
        requestBuilder.transform(new CenterCrop(), new RoundedCorners(10));
        requestBuilder.placeholder(R.color.colorDoveGrey);
        ShapeableImageView videoImage = (ShapeableImageView) this.itemView.findViewById(R.id.videoImage);
        requestBuilder.into(videoImage);

        ConstraintLayout videoRoot = (ConstraintLayout) this.itemView.findViewById(R.id.videoRoot);
        videoRoot.setOnClickListener(new VideoClickListener(1, video, this));
    }
}
