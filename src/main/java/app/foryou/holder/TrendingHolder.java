/*
 * Fills a trending article row from a ViewItem.ArticleListTrending. It sets a numbered rank label,
 * the channel, the title, a relative date and a rounded Glide thumbnail. It then wires the option
 * button and the row root to TrendingClickListener with action codes 0 and 1. The fragment gives
 * the image context and receives navigation when those listeners fire.
 */
package app.foryou.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.error.GlideRequestBuilder;
import app.error.GlideRequestManager;
import app.error.NotificationHelper;
import app.foryou.repo.ViewItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.imageview.ShapeableImageView;
import com.grid.official.R;
import com.grid.official.foryou.ForYouFragment;

public final class TrendingHolder extends ForYouItemHolder {

    /**
     * Host fragment, also read by TrendingClickListener when a tap navigates.
     */
    public final ForYouFragment fragment;

    /**
     * One formatter per holder, reused on every bind.
     */
    public final NotificationHelper dateFormatter;

    public TrendingHolder(ForYouFragment forYouFragment, View view) {
        super(view);
        this.fragment = forYouFragment;
        this.dateFormatter = new NotificationHelper();
    }

    @Override
    public void bind(ViewItem viewItem) {
        GlideRequestBuilder<Drawable> request;
        // For another ViewItem subtype, model is null. Then the texts become null, and the
        // formatter receives the text "null".
        ViewItem.ArticleListTrending model = viewItem instanceof ViewItem.ArticleListTrending ? (ViewItem.ArticleListTrending) viewItem : null;
        View view = this.itemView;
        View numberView = view.findViewById(R.id.articleListTrendingNumber);
        // Builds the rank label: a number of 3 gives "3. ", and a null model gives "null. ".
        StringBuilder sb = new StringBuilder();
        sb.append(model != null ? model.getNumber() : null);
        sb.append(". ");
        ((TextView) numberView).setText(sb.toString());
        View siteNameView = view.findViewById(R.id.articleListTrendingSiteName);
        ((TextView) siteNameView).setText(model != null ? model.getChannel() : null);
        View titleView = view.findViewById(R.id.articleListTrendingTitle);
        ((TextView) titleView).setText(model != null ? model.getTitle() : null);
        View dateView = view.findViewById(R.id.articleListTrendingDate);
        ((TextView) dateView).setText(this.dateFormatter.formatRelativeTime(String.valueOf(model != null ? model.getDate() : null)));
        // requireContext throws IllegalStateException if the fragment is detached while binding.
        Context context = this.fragment.requireContext();
        request = ((GlideRequestManager) Glide.with(context)).loadUrl(model != null ? model.getThumb() : null);
        // Cropping runs before rounding, so the 10-pixel radius applies to the cropped image.
        request.transform(new CenterCrop(), new RoundedCorners(10));
        // The grey colour shows while the thumbnail is loading.
        request.placeholder(R.color.colorDoveGrey);
        View imageView = view.findViewById(R.id.articleListTrendingImage);
        request.into((ShapeableImageView) imageView);
        View optionView = view.findViewById(R.id.articleListTrendingOption);
        ((ShapeableImageView) optionView).setOnClickListener(new TrendingClickListener(0, model, this));
        View rootView = view.findViewById(R.id.articleListTrendingRoot);
        ((ConstraintLayout) rootView).setOnClickListener(new TrendingClickListener(1, model, this));
    }

    /**
     * Does nothing; the views keep their content until the next bind overwrites it.
     */
    @Override
    public void unbind() {
    }
}
