/*
 * Fills the headline card from a ViewItem.Headline. It sets the title, the channel, a relative
 * date and a cropped thumbnail loaded through Glide with the fragment's context. It then attaches
 * HeadlineClickListener to the card root as action 0 and to the option button as action 1. The
 * listeners read the fragment back from this holder when they navigate.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.grid.official.R;
import com.grid.official.foryou.ForYouFragment;

public final class HeadlineHolder extends ForYouItemHolder {

    /**
     * Host fragment, used for the image context and read by HeadlineClickListener on taps.
     */
    public final ForYouFragment fragment;

    /**
     * One formatter per holder, reused on every bind.
     */
    public final NotificationHelper dateFormatter;

    public HeadlineHolder(ForYouFragment forYouFragment, View view) {
        super(view);
        this.fragment = forYouFragment;
        this.dateFormatter = new NotificationHelper();
    }

    @Override
    public void bind(ViewItem viewItem) {
        GlideRequestBuilder<Drawable> request;
        // For another ViewItem subtype, headline is null. Then the texts become null, the
        // formatter gets the text "null", and both listeners hold a null item.
        ViewItem.Headline headline = viewItem instanceof ViewItem.Headline ? (ViewItem.Headline) viewItem : null;
        View view = this.itemView;
        View titleView = view.findViewById(R.id.articleTitle);
        ((TextView) titleView).setText(headline != null ? headline.getTitle() : null);
        View siteNameView = view.findViewById(R.id.articleSiteName);
        ((TextView) siteNameView).setText(headline != null ? headline.getChannel() : null);
        View dateView = view.findViewById(R.id.articleDate);
        ((TextView) dateView).setText(this.dateFormatter.formatRelativeTime(String.valueOf(headline != null ? headline.getDate() : null)));
        // requireContext throws IllegalStateException if the fragment is detached during binding.
        Context context = this.fragment.requireContext();
        request = ((GlideRequestManager) Glide.with(context)).loadUrl(headline != null ? headline.getThumb() : null);
        // Unlike the list rows, only the CenterCrop transform is applied here.
        request.transform(new CenterCrop());
        // The grey colour shows while the image is loading.
        request.placeholder(R.color.colorDoveGrey);
        View imageView = view.findViewById(R.id.articleImage);
        request.into((ShapeableImageView) imageView);
        View rootView = view.findViewById(R.id.articleHeadlineRoot);
        ((ConstraintLayout) rootView).setOnClickListener(new HeadlineClickListener(0, headline, this));
        View optionView = view.findViewById(R.id.articleOption);
        ((ShapeableImageView) optionView).setOnClickListener(new HeadlineClickListener(1, headline, this));
    }

    /**
     * Does nothing; the views keep their content until the next bind overwrites it.
     */
    @Override
    public void unbind() {
    }
}
