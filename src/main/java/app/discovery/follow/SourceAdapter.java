/*
 * Fills a grid of source tiles, each with a thumbnail, a title and a follow button, from a list of
 * HomeItem.Source. Each bind reads the comma-separated ids stored under "selectedSource" in
 * AppPrefs to choose the button's icon and tag. It then loads the thumbnail through Glide and
 * wires two clicks: the image opens the source's article list through the fragment, and the button
 * hands the holder, this adapter and the position to FavoriteClickListener.
 */
package app.discovery.follow;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.imageview.ShapeableImageView;
import com.grid.official.R;
import com.grid.official.discovery.DiscoveryFragment;

import app.error.AppPrefs;
import app.error.GlideRequestBuilder;
import app.error.GlideRequestManager;
import app.home.feed.HomeItem;
import app.text.StringHelper;
import app.util.AppUtilsKt;


import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class SourceAdapter extends RecyclerView.Adapter {

    public final DiscoveryFragment fragment;
    /**
     * Kept by reference: the item count and each bind see the caller's list as it stands at that
     * moment.
     */
    public final List<HomeItem.Source> sources;

    public SourceAdapter(@NotNull DiscoveryFragment fragment, @NotNull List<HomeItem.Source> data) {
        super();
        this.fragment = fragment;
        this.sources = data;
    }

    @Override
    public int getItemCount() {
        return this.sources.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SharedPreferences preferences = AppPrefs.preferences;
        // Read afresh on each bind, so a rebound row shows ids stored since its last bind;
        // "13,11," splits to [13, 11] because trailing empty parts are dropped.
        String selectedSource = preferences.getString("selectedSource","");

        // An id counts as followed when it is one of the comma-separated ids of the stored
        // string ("13,11,"). Both branches set the icon and the tag so a recycled holder never
        // keeps the previous row's state.
        if (selectedSource != null && java.util.Arrays.asList(selectedSource.split(",")).contains(this.sources.get(position).getId())) {
            ((SourceViewHolder) viewHolder).addButton.setBackgroundResource(R.drawable.ic_tick);
            ((SourceViewHolder) viewHolder).addButton.setTag("follow");
        }else {
            ((SourceViewHolder) viewHolder).addButton.setBackgroundResource(R.drawable.ic_plus);
            ((SourceViewHolder) viewHolder).addButton.setTag("unfollow");
        }
        ((SourceViewHolder) viewHolder).title.setText(this.sources.get(position).getTitle());
        Context context = this.fragment.requireContext();
        GlideRequestBuilder<Drawable> request = ((GlideRequestManager) Glide.with(context)).loadUrl(this.sources.get(position).getThumb());

        // Crops to the view, then rounds the corners with a 10 pixel radius so the rounding fits
        // the cropped image; the grey placeholder shows until the load ends.
        request.transform(new CenterCrop(), new RoundedCorners(10));
        request.placeholder(R.color.colorDoveGrey);
        request.into(((SourceViewHolder) viewHolder).image);
        ((SourceViewHolder) viewHolder).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Builds the path from "source?id=" and the id at the position captured at bind
                // time, so id 13 gives "source?id=13"; the title is read from the row's TextView
                // at click time rather than from the list.
                SourceAdapter.this.fragment.navigateToArticleList(StringHelper.newBuilderFrom("source?id=").append(SourceAdapter.this.sources.get(position).getId()).toString(), ((SourceViewHolder) viewHolder).title.getText().toString());
            }
        });

        ((SourceViewHolder) viewHolder).addButton.setOnClickListener(new FavoriteClickListener((SourceViewHolder) viewHolder,this,position));

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // viewType is not consulted: every row uses the same source tile layout.
        Context context = parent.getContext();
        View itemView = AppUtilsKt.inflate(context, R.layout.discovery_source_item, parent);
        return new SourceViewHolder(itemView);
    }

    /**
     * Looks up its three views once when created, so each bind reuses them.
     */
    public static final class SourceViewHolder extends RecyclerView.ViewHolder {
     public final ShapeableImageView image;
     public final TextView title;
     public final ShapeableImageView addButton;

        public SourceViewHolder(@NotNull View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.discoverySourceImage);
            this.title = itemView.findViewById(R.id.discoverySourceTitle);
            this.addButton = itemView.findViewById(R.id.discoveryAdd);
        }
    }
}
