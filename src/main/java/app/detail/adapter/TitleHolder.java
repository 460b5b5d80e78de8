/*
 * Binds a FeedItem.Header and keeps its titleSize in a field, because onProgress can be called
 * later without the item and still needs that base size.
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
 * Section title ("Komentar", "Rekomendasi", "Terkait"). Its size in sp is the item's titleSize
 * plus the font size offset.
 */
public final class TitleHolder extends BaseHolder implements ProgressListener {
    public final DetailFragment fragment;
    public final TextView titleView;
    /**
     * Starts at 24 and is replaced by the header's size on each bind. onProgress called before any
     * bind uses 24.
     */
    public int titleSize = 24;

    public TitleHolder(DetailFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.titleView = view.findViewById(R.id.detailHeaderTitle);
    }

    @Override
    public void bind(FeedItem item) {
        if (item instanceof FeedItem.Header) {
            FeedItem.Header header = (FeedItem.Header) item;
            this.titleSize = header.titleSize;
            this.titleView.setText(header.title);
            onProgress(AppPrefs.preferences.getFloat("detail_font_size_offset", 0f));
        }
    }

    @Override
    public void onProgress(float progress) {
        // Example: a titleSize of 20 and an offset of 1.5 give 21.5 sp.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.titleSize + progress);
    }

    @Override
    public void unbind() {
    }
}
