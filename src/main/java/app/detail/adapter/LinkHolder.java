/*
 * Binds a FeedItem.ArticleLink as tappable text. It implements ProgressListener, so its size
 * follows the font offset both at bind time and whenever onProgress is called.
 */
package app.detail.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.comment.repository.FeedItem;
import app.detail.ProgressListener;
import app.error.AppPrefs;

import com.grid.official.R;
import com.grid.official.detail.DetailFragment;

/**
 * Link to another article inside the body. A tap opens that article; the link is used both as its
 * url and its article url. The text is 16 sp plus the font size offset.
 */
public final class LinkHolder extends BaseHolder implements ProgressListener {
    public final DetailFragment fragment;
    public final TextView linkView;

    public LinkHolder(DetailFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.linkView = view.findViewById(R.id.detailArticleLink);
    }

    @Override
    public void bind(FeedItem item) {
        if (item instanceof FeedItem.ArticleLink) {
            final FeedItem.ArticleLink link = (FeedItem.ArticleLink) item;
            this.linkView.setText(link.title);
            this.linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkHolder.this.fragment.openDetail(link.link, link.link);
                }
            });
            // The stored offset is read on every bind and is 0 when the key is absent, so a
            // recycled row picks up a changed offset.
            onProgress(AppPrefs.preferences.getFloat("detail_font_size_offset", 0f));
        }
    }

    @Override
    public void onProgress(float progress) {
        // Example: an offset of 2.5 gives 18.5 sp, and a negative offset makes the text smaller
        // than 16 sp.
        this.linkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 + progress);
    }

    @Override
    public void unbind() {
    }
}
