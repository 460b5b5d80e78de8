/*
 * Robolectric test of the bookmark screen that seeds rows directly through BookmarkDatabaseHelper
 * and then works the screen: the order of rows, opening a detail, removing one row with its icon
 * and clearing all from the toolbar menu. Rows are stored with a kind string, and the test checks
 * that clearing all removes only the "bookmark" kind. The open helper navigates to the screen (or
 * only lays it out again after returning), checks that the bookmark fragment is current and hands
 * back its RecyclerView, which the text helper then reads by position.
 */
package com.grid.official.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.db.BookmarkDatabaseHelper;

import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Bookmarks ("Baca Nanti"): list, open, remove one, clear all. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    /**
     * Each URL is passed twice to toggleBookmark below, as the first two arguments.
     */
    static final String URL1 = "https://www.news.example/read/101/pemerintah-umumkan-jadwal-libur-nasional-tahun-depan";
    static final String URL2 = "https://www.news.example/read/102/harga-cabai-turun-menjelang-panen-raya";

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    @Test
    public void listOpenRemoveAndClearAll() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        // Rows are written straight to the database before the screen opens, so the first load
        // already finds them.
        BookmarkDatabaseHelper db = BookmarkDatabaseHelper.getInstance(activity);
        db.toggleBookmark(URL1, URL1, "nasional", "Pemerintah umumkan jadwal libur nasional tahun depan",
                1615511700000L, "thumb-101", "bookmark");
        db.toggleBookmark(URL2, URL2, "ekonomi", "Harga cabai turun menjelang panen raya",
                1615509600000L, "thumb-102", "bookmark");
        RecyclerView rows = open(activity);
        // The message layout stays hidden while there are rows to show.
        assertEquals(View.GONE, messageLayout(activity).getVisibility());
        assertEquals(2, rows.getAdapter().getItemCount());
        // Newest saved first
        assertEquals("Harga cabai turun menjelang panen raya", text(rows, 0, R.id.articleListBookmarkTitle));
        // The stored value "ekonomi" is shown as "Ekonomi", with a capital first letter.
        assertEquals("Ekonomi", text(rows, 0, R.id.articleListBookmarkSiteName));
        // URL1 comes second even though its time value (1615511700000) is larger than URL2's
        // (1615509600000), so the order follows the order of saving, not that value.
        assertEquals("Pemerintah umumkan jadwal libur nasional tahun depan", text(rows, 1, R.id.articleListBookmarkTitle));

        // A row opens its detail
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.detailFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals(URL2, current(activity).getArguments().getString("url"));
        // After going back, open(activity, false) only lays the screen out again and checks it is
        // the bookmark screen, without navigating a second time.
        activity.getNavController().popBackStack();
        rows = open(activity, false);

        // Its bookmark icon removes it
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.articleListBookmarkBookmark).performClick();
        TestSupport.layout(activity);
        rows = activity.findViewById(R.id.bookmarkRootRecyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Only the clicked row's URL is gone from the database, not just from the adapter.
        assertEquals(List.of(URL1), db.getBookmarkUrls("bookmark"));

        // Clear all asks, then empties the list (notification history stays)
        db.toggleBookmark(URL2, URL2, "Berita", "Harga cabai", 1615509600000L, "", "notif");
        db.loadBookmarks("bookmark");
        shadowOf(activity).clickMenuItem(R.id.bookmarkToolbarMenuClearAll);
        // The menu item only asks; nothing is removed until the positive button below is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.prompt_delete_bookmark), message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.layout(activity);
        assertTrue(db.getBookmarkUrls("bookmark").isEmpty());
        // Clear all removed the "bookmark" rows only; the "notif" row for URL2 remains.
        assertEquals(List.of(URL2), db.getBookmarkUrls("notif"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.bookmarkRootRecyclerView)).getAdapter().getItemCount());
        // An empty list shows the message layout instead.
        assertEquals(View.VISIBLE, messageLayout(activity).getVisibility());

        // With nothing saved, clear all only says so
        shadowOf(activity).clickMenuItem(R.id.bookmarkToolbarMenuClearAll);
        // With no bookmarks left, the menu item shows a dialog with the no_bookmark_list message
        // instead of the delete prompt.
        assertEquals(activity.getString(R.string.no_bookmark_list), message((AlertDialog) ShadowDialog.getLatestDialog()));
    }

    static RecyclerView open(MainActivity activity) {
        return open(activity, true);
    }

    static RecyclerView open(MainActivity activity, boolean navigate) {
        if (navigate) {
            // Only the first visit navigates; when coming back, the bookmark screen is already
            // current.
            activity.getNavController().navigate(R.id.navigateToBookmark);
        }
        TestSupport.layout(activity);
        // Fails at once if navigation landed anywhere else, so callers can rely on getting the
        // bookmark list.
        assertEquals(R.id.bookmarkFragment, activity.getNavController().getCurrentDestination().getId());
        return activity.findViewById(R.id.bookmarkRootRecyclerView);
    }

    static View messageLayout(MainActivity activity) {
        return activity.findViewById(R.id.messageLayout);
    }

    static Fragment current(MainActivity activity) {
        // The screens live in the nav host's child fragment manager, whose primary navigation
        // fragment is the current one.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String text(RecyclerView rows, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // works only for rows on screen.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static String message(AlertDialog dialog) {
        // AlertDialog shows its message in android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
