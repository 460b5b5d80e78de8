/*
 * Fills a grid of category tiles, each with a thumbnail, a title and a follow button, from a list
 * of HomeItem.Category. Each bind reads the comma-separated ids stored under "selectedCategory" in
 * the AppPrefs preferences to choose the button's icon and tag. It then loads the thumbnail
 * through Glide and wires two clicks: the image opens the category's article list through the
 * fragment, and the button hands the holder, this adapter and the position to FollowClickListener.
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

public final class CategoryAdapter extends RecyclerView.Adapter {

    public final DiscoveryFragment fragment;
    /**
     * Held by reference, not copied: the item count and every bind read the caller's list as it is
     * at that moment.
     */
    public final List<HomeItem.Category> categories;

    public CategoryAdapter(@NotNull DiscoveryFragment fragment, @NotNull List<HomeItem.Category> data) {
        super();
        this.fragment = fragment;
        this.categories = data;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SharedPreferences preferences = AppPrefs.preferences;
        // Read on each bind rather than cached, so a rebound row picks up ids stored since its
        // last bind; "1,3," splits to [1, 3] because trailing empty parts are dropped.
        String selectedCategory = preferences.getString("selectedCategory","");

        // An id counts as followed when it is one of the comma-separated ids of the stored
        // string ("1,3,"). Both branches set the icon and the tag, because a recycled holder
        // would otherwise keep the previous row's state.
        if (selectedCategory != null && java.util.Arrays.asList(selectedCategory.split(",")).contains(this.categories.get(position).getId())) {
            ((CategoryViewHolder) viewHolder).addButton.setBackgroundResource(R.drawable.ic_tick);
            ((CategoryViewHolder) viewHolder).addButton.setTag("follow");
        }else {
            ((CategoryViewHolder) viewHolder).addButton.setBackgroundResource(R.drawable.ic_plus);
            ((CategoryViewHolder) viewHolder).addButton.setTag("unfollow");
        }

        ((CategoryViewHolder) viewHolder).title.setText(this.categories.get(position).getTitle());
        Context context = this.fragment.requireContext();
        GlideRequestBuilder<Drawable> requestBuilder = ((GlideRequestManager) Glide.with(context)).loadUrl(this.categories.get(position).getThumb());
        // Crops to the view first, then rounds the corners with a 10 pixel radius, so the rounding
        // applies to the cropped image; the grey placeholder shows until the load finishes.
        requestBuilder.transform(new CenterCrop(), new RoundedCorners(10));
        requestBuilder.placeholder(R.color.colorDoveGrey);
        requestBuilder.into(((CategoryViewHolder) viewHolder).image);

        ((CategoryViewHolder) viewHolder).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Uses the position captured at bind time and builds the path from "category?id="
                // and the id, so id 3 gives "category?id=3", with the category's title passed
                // alongside.
                CategoryAdapter.this.fragment.navigateToArticleList(StringHelper.newBuilderFrom("category?id=").append(CategoryAdapter.this.categories.get(position).getId()).toString(), CategoryAdapter.this.categories.get(position).getTitle());
            }
        });
        ((CategoryViewHolder) viewHolder).addButton.setOnClickListener(new FollowClickListener(((CategoryViewHolder) viewHolder), this, position));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Every view type gets the same tile layout; viewType is not consulted.
        Context context = parent.getContext();
        View itemView = AppUtilsKt.inflate(context, R.layout.discovery_category_item, parent);
        return new CategoryViewHolder(itemView);
    }

    /**
     * Looks up its three views once when created, so each bind reuses them without searching the
     * layout again.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView image;
        public final TextView title;
        public final ShapeableImageView addButton;

        public CategoryViewHolder(@NotNull View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.discoveryCategoryImage);
            this.title = itemView.findViewById(R.id.discoveryCategoryTitle);
            this.addButton = itemView.findViewById(R.id.discoveryCategoryAdd);

        }
    }
}
