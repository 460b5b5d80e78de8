/*
 * Adapter behind a horizontal video strip: it inflates one video_list_type_one card per video and
 * binds title, channel, a date string and a thumbnail. The thumbnail loads through the app's Glide
 * request manager with a center crop, rounded corners and a grey placeholder. Two
 * ItemClickListener instances go on each card, one on the card root built with 0 and one on the
 * option icon built with 1, each holding the position and this adapter.
 */
package app.foryou.holder;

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
import app.foryou.repo.ViewItem;
import app.util.AppUtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.grid.official.R;
import com.grid.official.foryou.ForYouFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ForYouFragment fragment;
    /**
     * Held as given and indexed by position in every bind; the item count is its size.
     */
    public final List<ViewItem.Video> videos;
    /**
     * One instance serves all rows of this adapter and turns each video's date into the text
     * shown.
     */
    public final NotificationHelper dateFormatter;

    public VideoListAdapter(ForYouFragment forYouFragment, List<ViewItem.Video> list) {
        Intrinsics.checkNotNullParameter(forYouFragment, "fragment");
        Intrinsics.checkNotNullParameter(list, "data");
        this.fragment = forYouFragment;
        this.videos = list;
        this.dateFormatter = new NotificationHelper();
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // viewType is ignored; every row inflates the same card layout.
        return new VideoViewHolder(AppUtilsKt.inflate(context, R.layout.video_list_type_one, viewGroup));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The cast holds because onCreateViewHolder returns only VideoViewHolder instances.
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        videoViewHolder.titleView.setText(this.videos.get(position).title);
        // The date text is whatever formatRelativeTime returns for this video's date.
        videoViewHolder.dateView.setText(this.dateFormatter.formatRelativeTime(this.videos.get(position).date));
        videoViewHolder.siteNameView.setText(this.videos.get(position).channel);
        // The first argument tells the two listeners apart: 0 for the card root here, 1 for the
        // option icon below; both keep the bind-time position.
        videoViewHolder.root.setOnClickListener(new ItemClickListener(0, position, this));
        // requireContext throws IllegalStateException if the fragment is detached at bind time.
        Context context = this.fragment.requireContext();
        GlideRequestBuilder<Drawable> request = ((GlideRequestManager) Glide.with(context)).loadUrl(this.videos.get(position).thumb);
        // The crop fills the view before the 10-pixel corner rounding is applied.
        request.transform(new CenterCrop(), new RoundedCorners(10));
        request.placeholder(R.color.colorDoveGrey);
        request.into(videoViewHolder.thumbnailView);
        videoViewHolder.optionButton.setOnClickListener(new ItemClickListener(1, position, this));
    }

    /**
     * Caches the card's six views once per inflated view; each lookup throws at construction if
     * the layout lacks its id, so the layout must define all six.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout root;
        public final ImageView thumbnailView;
        public final TextView titleView;
        public final TextView siteNameView;
        public final TextView dateView;
        public final ImageView optionButton;

        public VideoViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.videoRoot);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.videoRoot)");
            this.root = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.videoListTitle);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.videoListTitle)");
            this.titleView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.videoListSitename);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.videoListSitename)");
            this.siteNameView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.videoListDate);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.videoListDate)");
            this.dateView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.videoListImage);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.videoListImage)");
            this.thumbnailView = (ImageView) findViewById5;
            View findViewById6 = view.findViewById(R.id.videoListOption);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.videoListOption)");
            this.optionButton = (ImageView) findViewById6;
        }
    }
}
