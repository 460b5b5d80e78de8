/*
 * Adapter behind the horizontal article grid: it inflates one article_list_type_three card per
 * recommendation and binds its title, channel and thumbnail. Thumbnails load through the app's
 * Glide request manager with a center crop, rounded corners and a grey placeholder. Each card gets
 * an ArticleClickListener that holds this adapter and the bound position, and reads the fragment
 * and list fields back when clicked.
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
import app.foryou.repo.ViewItem;
import app.util.AppUtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.grid.official.R;
import com.grid.official.foryou.ForYouFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ForYouFragment fragment;
    /**
     * Held as given, not copied here; the item count and every bind and click index into it.
     */
    public final List<ViewItem.Recommendation> articles;

    public ArticleListAdapter(ForYouFragment forYouFragment, List<ViewItem.Recommendation> list) {
        Intrinsics.checkNotNullParameter(forYouFragment, "fragment");
        Intrinsics.checkNotNullParameter(list, "data");
        this.fragment = forYouFragment;
        this.articles = list;
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Ignores viewType, since every row in this adapter uses the same card layout.
        return new ArticleViewHolder(AppUtilsKt.inflate(context, R.layout.article_list_type_three, viewGroup));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The cast holds because onCreateViewHolder returns only ArticleViewHolder instances.
        ArticleViewHolder articleViewHolder = (ArticleViewHolder) viewHolder;
        articleViewHolder.titleView.setText(this.articles.get(position).title);
        articleViewHolder.siteNameView.setText(this.articles.get(position).channel);
        // requireContext throws IllegalStateException if the fragment is detached when a row
        // binds.
        Context context = this.fragment.requireContext();
        GlideRequestBuilder<Drawable> request = ((GlideRequestManager) Glide.with(context)).loadUrl(this.articles.get(position).thumb);
        // Crops to fill the view first, then rounds the corners with a 10-pixel radius.
        request.transform(new CenterCrop(), new RoundedCorners(10));
        request.placeholder(R.color.colorDoveGrey);
        request.into(articleViewHolder.imageView);
        // A fresh listener replaces any earlier one on a recycled view; it keeps this bind-time
        // position, so a click opens whatever item sits at that index.
        articleViewHolder.root.setOnClickListener(new ArticleClickListener(this, position));
    }

    /**
     * Caches the card's root, title, site-name and image views once per inflated view; each lookup
     * throws at construction if the layout lacks that id.
     */
    public static final class ArticleViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout root;
        public final TextView titleView;
        public final TextView siteNameView;
        public final ImageView imageView;

        public ArticleViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.articleListTypeThreeRoot);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…articleListTypeThreeRoot)");
            this.root = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.articleListTypeThreeTitle);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…rticleListTypeThreeTitle)");
            this.titleView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.articleListTypeThreeSiteName);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.…cleListTypeThreeSiteName)");
            this.siteNameView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.articleListTypeThreeImage);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.…rticleListTypeThreeImage)");
            this.imageView = (ImageView) findViewById4;
        }
    }
}
