/*
 * Feeds a RecyclerView on the notification screen from a list of Bookmark items.
 * onCreateViewHolder inflates one row layout and wraps it in NotificationViewHolder.
 * onBindViewHolder fills the title with HTML entities decoded and the date as relative time text
 * from NotificationHelper. It also attaches an ArticleClickListener holding the row's position.
 * That listener reads the adapter's articles field and fragment at click time, so both stay public
 * and shared.
 */
package app.notification.list;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.db.BookmarkDatabaseHelper;
import app.article.model.Bookmark;
import app.error.NotificationHelper;

import com.grid.official.R;
import com.grid.official.history.NotificationFragment;

import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    /**
     * May be null; a null list counts as zero rows.
     */
    public List<? extends Bookmark> articles;
    /**
     * Set from the parent view group each time a row is created.
     */
    public Context ctx;
    public final NotificationFragment fragment;
    public final NotificationHelper textFormatter;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<? extends Bookmark> list = this.articles;
        Integer num = null;
        if (list == null || list.size() != 0) {
            List<? extends Bookmark> list2 = this.articles;
            if ((list2 != null ? Integer.valueOf(list2.size()) : null) != null) {
                List<? extends Bookmark> list3 = this.articles;
                if (list3 != null) {
                    num = list3.size();
                }
            } else {
                num = 0;
            }
        } else {
            num = 0;
        }
        return num;
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        /**
         * Clickable root of the row; the click listener is attached to it on every bind.
         */
        public LinearLayout rootView;
        public TextView titleView;

        public NotificationViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.articleListNotifTitle);
            this.dateView = (TextView) view.findViewById(R.id.articleListNotifDate);
            this.rootView = (LinearLayout) view.findViewById(R.id.articleListNotifRoot);
        }
    }

    public NotificationAdapter(List<? extends Bookmark> list, NotificationFragment notificationFragment) {
        this.articles = list;
        this.fragment = notificationFragment;
        this.textFormatter = new NotificationHelper();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Spanned spanned;
        TextView titleView = holder.titleView;
        List<? extends Bookmark> list = this.articles;
        Bookmark article;
        String title;
        // A null list, entry or title leaves spanned null, so the title view is cleared instead of
        // keeping a recycled row's text.
        if (list != null && (article = list.get(position)) != null && (title = article.title) != null) {
            // Convert HTML special characters in the title
            spanned = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = null;
        }
        titleView.setText(spanned);
        TextView dateView = holder.dateView;
        List<? extends Bookmark> list2 = this.articles;
        String date = null;
        if (list2 != null) {
            Bookmark item = list2.get(position);
            if (item != null) {
                date = item.date;
            }
        }
        // A null date reaches the formatter as the text "null" because of String.valueOf.
        dateView.setText(this.textFormatter.formatRelativeTime(String.valueOf(date)));
        // A new listener per bind keeps the click tied to the position this row now shows.
        holder.rootView.setOnClickListener(new ArticleClickListener(this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        this.ctx = context;
        BookmarkDatabaseHelper.getInstance(context);
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for layout parameters.
        View row = LayoutInflater.from(this.ctx).inflate(R.layout.article_list_notif_type, viewGroup, false);
        return new NotificationViewHolder(row);
    }
}
