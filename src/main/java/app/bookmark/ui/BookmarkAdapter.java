/*
 * Binds stored bookmarks to the rows of a RecyclerView. onCreateViewHolder inflates a row and
 * keeps the parent's context. onBindViewHolder then fills one Bookmark's channel, relative date,
 * HTML title and Glide-loaded thumbnail. Clicks on the row and on its bookmark icon go to a
 * BookmarkClickListener that gets a kind code, the bound position and this adapter. A null list
 * shows as zero rows.
 */
package app.bookmark.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.db.BookmarkDatabaseHelper;
import app.article.model.Bookmark;
import app.error.GlideRequestBuilder;
import app.error.GlideRequestManager;
import app.error.NotificationHelper;
import app.util.AppUtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.imageview.ShapeableImageView;
import com.grid.official.R;
import com.grid.official.bookmark.BookmarkFragment;

import androidx.core.text.HtmlCompat;

import java.util.List;

public final class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {
    /**
     * Set only in onCreateViewHolder, and onBindViewHolder relies on it already being set when it
     * passes it to Glide.
     */
    public Context context;
    public BookmarkDatabaseHelper databaseHelper;
    /**
     * May be null; getItemCount then reports 0, so no row is bound.
     */
    public List<? extends Bookmark> bookmarks;
    public final BookmarkFragment fragment;
    public final NotificationHelper textFormatter;

    public BookmarkAdapter(List<? extends Bookmark> bookmarks, BookmarkFragment fragment) {
        this.bookmarks = bookmarks;
        this.fragment = fragment;
        this.textFormatter = new NotificationHelper();
    }

    @Override
    public int getItemCount() {
        return bookmarks != null ? bookmarks.size() : 0;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        databaseHelper = BookmarkDatabaseHelper.getInstance(context);
        return new BookmarkViewHolder(LayoutInflater.from(context).inflate(R.layout.article_list_bookmark_type, parent, false));
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        Bookmark bookmark = bookmarks != null ? bookmarks.get(position) : null;
        // The channel is shown with its first character capitalized. A null bookmark or a null
        // channel clears the text.
        holder.siteName.setText(bookmark != null && bookmark.channel != null ? AppUtilsKt.toCapitalizeFirstChar(bookmark.channel) : null);
        // String.valueOf turns a missing date into the text "null" before formatRelativeTime
        // receives it.
        holder.dateText.setText(textFormatter.formatRelativeTime(String.valueOf(bookmark != null ? bookmark.date : null)));

        Spanned title = null;
        if (bookmark != null && bookmark.title != null) {
            // Legacy mode parses HTML in the title, so tags and entities render as formatted text
            // instead of raw markup.
            title = HtmlCompat.fromHtml(bookmark.title, HtmlCompat.FROM_HTML_MODE_LEGACY);
        }
        holder.titleText.setText(title);

        // The cast needs Glide.with to return the app's GlideRequestManager, or it throws
        // ClassCastException.
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(context);
        GlideRequestBuilder<Drawable> request = requestManager.loadUrl(bookmark != null ? bookmark.thumb : null);
        // The image is center-cropped first, then given rounded corners with a 10-pixel radius.
        // The placeholder colour shows while the image loads.
        request.transform(new CenterCrop(), new RoundedCorners(10));
        request.placeholder(R.color.colorDoveGrey);
        request.into(holder.thumbImage);

        // The position is captured at bind time, so after the list changes the affected rows must
        // be bound again for clicks to reach the right item. Code 0 is attached to the row and
        // code 1 to the bookmark icon.
        holder.rootLayout.setOnClickListener(new BookmarkClickListener(0, position, this));
        holder.bookmarkButton.setOnClickListener(new BookmarkClickListener(1, position, this));
    }

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView thumbImage;
        public TextView siteName;
        public TextView titleText;
        public TextView dateText;
        public ShapeableImageView bookmarkButton;

        public ConstraintLayout rootLayout;

        /**
         * The views are looked up once here and reused each time this holder is bound again.
         */
        public BookmarkViewHolder(View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(R.id.articleListBookmarkImage);
            siteName = itemView.findViewById(R.id.articleListBookmarkSiteName);
            titleText = itemView.findViewById(R.id.articleListBookmarkTitle);
            dateText = itemView.findViewById(R.id.articleListBookmarkDate);
            bookmarkButton = itemView.findViewById(R.id.articleListBookmarkBookmark);

            rootLayout = itemView.findViewById(R.id.articleListBookmarkRoot);
        }
    }
}
