/*
 * Fills a two-line article row from a ViewItem.ArticleListTwoLines. It sets the channel, the
 * title, a relative date and a rounded thumbnail loaded through Glide. It then wires the option
 * button and the row root to ArticleTypeTwoClickListener, with action codes 0 and 1. The fragment
 * supplies the context for image loading, and the listeners later read it back from this holder to
 * navigate.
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

public final class ArticleTypeTwoHolder extends ForYouItemHolder {

    /**
     * Host fragment, read by ArticleTypeTwoClickListener when a tap needs openArticle or
     * navigateByDestination.
     */
    public final ForYouFragment fragment;

    /**
     * One formatter per holder, reused on every bind.
     */
    public final NotificationHelper dateFormatter;

    public ArticleTypeTwoHolder(ForYouFragment forYouFragment, View view) {
        super(view);
        this.fragment = forYouFragment;
        this.dateFormatter = new NotificationHelper();
    }

    @Override
    public void bind(ViewItem viewItem) {
        GlideRequestBuilder<Drawable> request;
        // For any other ViewItem subtype, model is null. Then every text is set to null, the
        // formatter receives the text "null", and both listeners carry a null item.
        ViewItem.ArticleListTwoLines model = viewItem instanceof ViewItem.ArticleListTwoLines ? (ViewItem.ArticleListTwoLines) viewItem : null;
        View view = this.itemView;
        View siteNameView = view.findViewById(R.id.articleListTypeTwoSiteName);
        ((TextView) siteNameView).setText(model != null ? model.getChannel() : null);
        View titleView = view.findViewById(R.id.articleListTypeTwoTitle);
        ((TextView) titleView).setText(model != null ? model.getTitle() : null);
        View dateView = view.findViewById(R.id.articleListTypeTwoDate);
        ((TextView) dateView).setText(this.dateFormatter.formatRelativeTime(String.valueOf(model != null ? model.getDate() : null)));
        // requireContext throws IllegalStateException if the fragment is not attached at bind
        // time.
        Context context = this.fragment.requireContext();
        request = ((GlideRequestManager) Glide.with(context)).loadUrl(model != null ? model.getThumb() : null);
        // CenterCrop runs first, so the 10-pixel corner radius is applied to the already cropped
        // bitmap.
        request.transform(new CenterCrop(), new RoundedCorners(10));
        // The grey colour shows while the thumbnail is loading.
        request.placeholder(R.color.colorDoveGrey);
        View imageView = view.findViewById(R.id.articleListTypeTwoImage);
        request.into((ShapeableImageView) imageView);
        View optionView = view.findViewById(R.id.articleListTypeTwoOption);
        ((ShapeableImageView) optionView).setOnClickListener(new ArticleTypeTwoClickListener(0, model, this));
        View rootView = view.findViewById(R.id.articleListTypeTwoRoot);
        ((ConstraintLayout) rootView).setOnClickListener(new ArticleTypeTwoClickListener(1, model, this));
    }

    /**
     * Does nothing; the views keep the last item's content until the next bind overwrites it.
     */
    @Override
    public void unbind() {
    }
}
