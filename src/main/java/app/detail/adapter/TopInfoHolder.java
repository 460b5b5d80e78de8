/*
 * Binds the header row of the article detail list from a FeedItem.TopInfo: capitalised type, title
 * parsed from HTML, display date and thumbnail. When the type is "video" and there is a real
 * address, it also starts the fragment's player. The title size has one formula. It is applied
 * from the saved font offset at bind time and again whenever onProgress is called through
 * ProgressListener. unbind releases nothing.
 */
package app.detail.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.comment.repository.FeedItem;
import app.detail.ProgressListener;
import app.error.AppPrefs;
import app.util.AppUtilsKt;

import com.bumptech.glide.Glide;
import com.grid.official.R;
import com.grid.official.detail.DetailFragment;

/**
 * Head of the article: type, title, publish date and main picture. A video article plays its
 * first video above the list. The title is 22 sp plus the font size offset.
 */
public final class TopInfoHolder extends BaseHolder implements ProgressListener {
    public final DetailFragment fragment;
    public final TextView typeView;
    public final TextView titleView;
    public final TextView dateView;
    public final ImageView imageView;

    public TopInfoHolder(DetailFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.typeView = view.findViewById(R.id.detailTopInfoType);
        this.titleView = view.findViewById(R.id.detailTopInfoTitle);
        this.dateView = view.findViewById(R.id.detailTopInfoDate);
        this.imageView = view.findViewById(R.id.detailTopInfoImage);
    }

    @Override
    public void bind(FeedItem item) {
        // Any other FeedItem subtype is ignored, so the views keep whatever an earlier bind left
        // in them.
        if (item instanceof FeedItem.TopInfo) {
            FeedItem.TopInfo info = (FeedItem.TopInfo) item;
            this.typeView.setText(AppUtilsKt.toCapitalizeFirstChar(info.type));
            // FROM_HTML_MODE_LEGACY turns tags and entities in the title into styled text, so the
            // markup is not shown raw.
            this.titleView.setText(HtmlCompat.fromHtml(info.title, HtmlCompat.FROM_HTML_MODE_LEGACY));
            // "2021-03-12 08:15:00" is shown as "Jumat, 12 Mar 2021, 08:15".
            this.dateView.setText(AppUtilsKt.toDisplayDate(info.date));
            // The grey colour shows until the thumbnail loads. Glide.with(fragment) ties the
            // request to the fragment's lifecycle.
            Glide.with(this.fragment).load(info.thumb).placeholder(R.color.colorDoveGrey).into(this.imageView);
            // videoUrl is the text "null" when the article has no video.
            if (info.type.equals("video") && !info.videoUrl.equals("null")) {
                // This runs on every bind of the row, so rebinding the header passes the same
                // address to playVideo again.
                this.fragment.playVideo(info.videoUrl);
            }
            // Reading the saved offset here makes a freshly bound title match the current size.
            // With no saved value the offset is 0 and the title is 22 sp.
            onProgress(AppPrefs.preferences.getFloat("detail_font_size_offset", 0f));
        }
    }

    @Override
    public void onProgress(float progress) {
        // Example: a progress of 4 gives 26 sp. A negative progress shrinks the title below 22 sp.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22 + progress);
    }

    @Override
    public void unbind() {
    }
}
