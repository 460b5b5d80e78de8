/*
 * Handles clicks on bookmark list items according to an action code fixed at construction. Action
 * 0 reads the bookmark at the stored position and navigates the adapter's fragment to the detail
 * screen with its url and article url. Action 1 hands that bookmark's fields to the adapter's
 * database helper to toggle its bookmark state. The target is always cast to BookmarkAdapter.
 */
package app.bookmark.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.grid.official.R;
import com.grid.official.bookmark.BookmarkFragment;

import app.bookmark.db.BookmarkDatabaseHelper;
import app.article.model.Bookmark;
import app.util.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class BookmarkClickListener implements View.OnClickListener {
    /**
     * position indexes adapter.bookmarks at click time and no copy of the item is kept, so if the
     * list changes after construction the click acts on whatever then sits at that index.
     */
    public final int action;
    public final int position;
    public final Object target;

    public BookmarkClickListener(int action, int position, Object target) {
        this.action = action;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BookmarkAdapter adapter = (BookmarkAdapter) target;
                BookmarkFragment fragment = adapter.fragment;
                List bookmarks = adapter.bookmarks;
                Bookmark bookmark;
                String articleUrl = null;
                // String.valueOf turns a missing list or a null bookmark into the text "null", so
                // the detail screen gets "null" rather than no argument. An index past the end of
                // the list throws IndexOutOfBoundsException.
                String url = String.valueOf((bookmarks == null || (bookmark = (Bookmark) bookmarks.get(this.position)) == null) ? null : bookmark.url);
                bookmarks = adapter.bookmarks;
                if (!(bookmarks == null || (bookmark = (Bookmark) bookmarks.get(this.position)) == null)) {
                    articleUrl = bookmark.articleUrl;
                }
                String articleUrlValue = String.valueOf(articleUrl);
                NavController controller = NavHostFragment.findNavController(fragment);
                // Arguments for the detail screen
                HashMap<String, Object> map = new HashMap<>();
                map.put("url", url);
                map.put("article_url", articleUrlValue);
                map.put("origin", " ");
                Bundle bundle = new Bundle();
                // Each key was put just above, so every containsKey check is true and all three
                // strings reach the bundle; origin is always a single space.
                if (map.containsKey("url")) {
                    bundle.putString("url", (String) map.get("url"));
                }
                if (map.containsKey("article_url")) {
                    bundle.putString("article_url", (String) map.get("article_url"));
                }
                if (map.containsKey("origin")) {
                    bundle.putString("origin", (String) map.get("origin"));
                }
                controller.navigate(R.id.navigateToDetail, bundle, null);
                return;
            }
            case 1: {
                BookmarkAdapter adapter = (BookmarkAdapter) target;
                BookmarkDatabaseHelper databaseHelper = adapter.databaseHelper;
                String thumb = null;
                if (databaseHelper != null) {
                    Bookmark bookmark;
                    String url = String.valueOf((adapter.bookmarks == null || (bookmark = adapter.bookmarks.get(this.position)) == null) ? null : bookmark.url);
                    String articleUrl = String.valueOf((adapter.bookmarks == null || (bookmark = adapter.bookmarks.get(this.position)) == null) ? null : bookmark.articleUrl);
                    String channel = String.valueOf((adapter.bookmarks == null || (bookmark = adapter.bookmarks.get(this.position)) == null) ? null : bookmark.channel);
                    String title = String.valueOf((adapter.bookmarks == null || (bookmark = adapter.bookmarks.get(this.position)) == null) ? null : bookmark.title);
                    String date = (adapter.bookmarks == null || (bookmark = adapter.bookmarks.get(this.position)) == null) ? null : bookmark.date;
                    // When the bookmark or its date is missing, time stays null and toggleBookmark
                    // gets no timestamp; otherwise it gets the parsed date's milliseconds.
                    Date parsedDate = date != null ? AppUtilsKt.fromStringToDate(date) : null;
                    Long time = parsedDate != null ? parsedDate.getTime() : null;
                    if (!(adapter.bookmarks == null || (bookmark = adapter.bookmarks.get(this.position)) == null)) {
                        thumb = bookmark.thumb;
                    }
                    // thumb also passes through String.valueOf, so a missing thumbnail arrives as
                    // "null"; the last argument tags the entry as "bookmark".
                    databaseHelper.toggleBookmark(url, articleUrl, channel, title, time, String.valueOf(thumb), "bookmark");
                    return;
                }
                // With no database helper the click throws Kotlin's
                // UninitializedPropertyAccessException naming mDbSql, so the throw null after it
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mDbSql");
                throw null;
            }
            // Any action other than 0 or 1 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
