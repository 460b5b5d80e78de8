/*
 * Drives the article options sheet end to end on the For You screen. The helper `open` raises the
 * sheet by calling the For You fragment's `openArticle` with one fixed article, then hands back
 * the sheet's view. The single test opens that sheet four times in a row, and each pass checks one
 * button. The passes depend on order: the second pass expects the bookmark stored by the first, so
 * the Save button now reads Remove.
 */
package com.grid.official.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.bookmark.db.BookmarkDatabaseHelper;

import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;
import com.grid.official.foryou.ForYouFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The article options sheet: save / remove read-later, share, close. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDialogTest {
    /**
     * The same URL is passed as both the first and last argument of `openArticle`, and it is what
     * the tests expect in the read-later list and in the shared text.
     */
    static final String URL = "https://www.news.example/read/101/pemerintah-umumkan-jadwal-libur-nasional-tahun-depan";

    @Before
    public void setUp() {
        // The server is started before the returning-user state is set, so `launchMain` in the
        // test finds both in place.
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    @Test
    public void saveRemoveShareAndClose() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        // The same helper instance is read after each click, so the assertions see what the sheet
        // wrote to storage.
        BookmarkDatabaseHelper db = BookmarkDatabaseHelper.getInstance(activity);

        View sheet = open(activity);
        // With nothing saved yet, the toggle button shows the save label.
        assertEquals(activity.getString(R.string.dialog_save), text(sheet, R.id.dialog_save));
        sheet.findViewById(R.id.dialog_save).performClick();
        TestSupport.layout(activity);
        // Exactly one entry is expected under the "bookmark" key, equal to the URL, so a duplicate
        // save would fail here.
        assertEquals(List.of(URL), db.getBookmarkUrls("bookmark"));
        assertEquals(activity.getString(R.string.snackbar_add_read_later), TestSupport.snackbarText(activity));
        // The sheet closes itself after saving, which puts navigation back on For You.
        assertEquals(R.id.foryouFragment, activity.getNavController().getCurrentDestination().getId());

        sheet = open(activity);
        // Same view id, different label: the button text comes from whether the URL is already
        // stored.
        assertEquals(activity.getString(R.string.dialog_remove), text(sheet, R.id.dialog_save));
        sheet.findViewById(R.id.dialog_save).performClick();
        TestSupport.layout(activity);
        assertTrue(db.getBookmarkUrls("bookmark").isEmpty());
        assertEquals(activity.getString(R.string.snackbar_remove_read_later), TestSupport.snackbarText(activity));

        open(activity).findViewById(R.id.dialog_share).performClick();
        TestSupport.layout(activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser, so the URL is read from the wrapped intent inside
        // `EXTRA_INTENT`, not from the chooser itself.
        assertEquals(URL, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(R.id.foryouFragment, activity.getNavController().getCurrentDestination().getId());

        open(activity).findViewById(R.id.dialog_close).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.foryouFragment, activity.getNavController().getCurrentDestination().getId());
    }

    /** Opens the sheet as a For You row's option icon does; returns its view. */
    static View open(MainActivity activity) {
        // The sheet is a child of the nav host, as is the For You fragment that is its primary
        // navigation fragment.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ((ForYouFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).openArticle(URL, "nasional",
                "Pemerintah umumkan jadwal libur nasional tahun depan", "2021-03-12 08:15:00",
                "https://www.news.example/img/101.png", URL);
        TestSupport.layout(activity);
        assertEquals(R.id.articleDialogFragment, activity.getNavController().getCurrentDestination().getId());
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        // The sheet is the most recently added child fragment, so the last entry in the list is
        // taken as its owner.
        View sheet = shown.get(shown.size() - 1).getView();
        // The source line is built from the category argument, so "nasional" is shown as "Ke
        // nasional".
        assertEquals("Ke nasional", text(sheet, R.id.dialog_source));
        return sheet;
    }

    static String text(View sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }
}
