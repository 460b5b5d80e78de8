/*
 * Finds its two views once in the constructor. On each bind of a FeedItem.Image, it loads the
 * photo through Glide and renders the caption as HTML.
 */
package app.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.comment.repository.FeedItem;

import com.bumptech.glide.Glide;
import com.grid.official.R;
import com.grid.official.detail.DetailFragment;

/**
 * Picture inside the body with its caption.
 */
public final class ImageHolder extends BaseHolder {
    public final DetailFragment fragment;
    public final ImageView imageView;
    public final TextView captionView;

    public ImageHolder(DetailFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.imageView = view.findViewById(R.id.detailImage);
        // Looked up once here instead of on every bind, since a recycled row keeps the same views.
        this.captionView = view.findViewById(R.id.detailImageCaption);
    }

    @Override
    public void bind(FeedItem item) {
        if (item instanceof FeedItem.Image) {
            FeedItem.Image image = (FeedItem.Image) item;
            Glide.with(this.fragment).load(image.photoUrl).placeholder(R.color.colorDoveGrey).into(this.imageView);
            // The caption's HTML tags are rendered rather than shown as text; legacy mode
            // separates block elements with blank lines.
            this.captionView.setText(HtmlCompat.fromHtml(image.caption, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public void unbind() {
    }
}
