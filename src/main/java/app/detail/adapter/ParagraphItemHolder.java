/*
 * Renders the HTML of a FeedItem.Paragraph into one TextView. An image getter bound to that view
 * handles pictures inside the text, a movement method makes links respond to taps, and
 * ProgressListener resizes the text.
 */
package app.detail.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.comment.repository.FeedItem;
import app.detail.ProgressListener;
import app.error.AppPrefs;
import app.error.ClickableLinkMovement;
import app.error.HtmlImageGetter;

import com.grid.official.R;
import com.grid.official.detail.DetailFragment;

/**
 * One paragraph of the article body, given as HTML. Images in it load into the text, and links in
 * it can be tapped. The text is 16 sp plus the font size offset.
 */
public final class ParagraphItemHolder extends BaseHolder implements ProgressListener {
    public final DetailFragment fragment;
    public final TextView contentView;

    public ParagraphItemHolder(DetailFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.contentView = view.findViewById(R.id.detailParagraph);
    }

    @Override
    public void bind(FeedItem item) {
        if (item instanceof FeedItem.Paragraph) {
            String content = ((FeedItem.Paragraph) item).content;
            // A new HtmlImageGetter is created on each bind with the current view. The last
            // argument is a null tag handler, so tags that fromHtml does not know are skipped.
            this.contentView.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(this.fragment.requireContext(), this.contentView), null));
            // Without a movement method, link spans in a TextView are drawn but do not respond to
            // taps.
            this.contentView.setMovementMethod(new ClickableLinkMovement());
            // Applied last, so a recycled row drops any size left from an older offset.
            onProgress(AppPrefs.preferences.getFloat("detail_font_size_offset", 0f));
        }
    }

    @Override
    public void onProgress(float progress) {
        // Same 16 sp base as LinkHolder; for example, an offset of -2 gives 14 sp.
        this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 + progress);
    }

    @Override
    public void unbind() {
    }
}
