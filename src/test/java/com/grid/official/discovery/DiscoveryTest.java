/*
 * Tests the Discovery tab, a single RecyclerView whose rows are told apart by view type. In the
 * layout seen here, type 1 is a header, 4 the sources grid, 5 the row dropped once notifications
 * are on, 7 the categories grid, 8 the activities row and 9 the load error. `openDiscovery` waits
 * until every adapter item is laid out as a child, and the helpers `row`, `cell` and `texts` then
 * search only those children. The follow tests read state from three places: the `discoveryAdd`
 * tag on a cell, the comma-ended id lists in prefs, and what `NewsServer` records for user 1001.
 * Navigation results are checked through the nav controller's current destination and its
 * back-stack arguments.
 */
package com.grid.official.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tall 960dp screen lets all seven rows fit at once, which the wait in `openDiscovery` and the
 * child-index lookups below rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-mdpi")
public class DiscoveryTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    /** The seed user, signed in, following source 13 and categories 1 and 3. */
    public static void logIn() {
        // Id lists are stored with a trailing comma after each id, so "13," holds one source and
        // "1,3," holds two categories.
        TestSupport.prefs().edit().putBoolean("loginStatus", true).putString("userId", "1001")
                .putString("selectedSource", "13,").putString("selectedCategory", "1,3,").apply();
    }

    /** Starts the app and opens the Discovery tab through the bottom nav. */
    public static MainActivity openDiscovery() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        // The tab is clicked as a user would, rather than navigating directly, so bottom-nav
        // handling is part of every test.
        activity.findViewById(R.id.bottomNav).findViewById(R.id.discoveryFragment).performClick();
        TestSupport.idleUntil(() -> {
            TestSupport.layout(activity);
            RecyclerView list = list(activity);
            // The wait ends only when the list is non-empty and every adapter item has its own
            // child view, so nothing is still loading and no row is off-screen.
            return list.getChildCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount();
        });
        return activity;
    }

    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.discoveryRecyclerview);
    }

    static List<Integer> rowTypes(MainActivity activity) {
        List<Integer> types = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            // These are types of the children on screen in layout order, not of all adapter items.
            types.add(list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        }
        return types;
    }

    static View row(MainActivity activity, int viewType) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == viewType) {
                return list.getChildAt(i);
            }
        }
        // The message lists the visible row types, the list height and the item count, which is
        // enough to tell a short screen from a failed load.
        throw new AssertionError("no row of type " + viewType + " in " + rowTypes(activity) + " h=" + list.getHeight() + " n=" + list.getAdapter().getItemCount());
    }

    static List<String> texts(View grid, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) grid).getChildCount(); i++) {
            texts.add(((TextView) ((RecyclerView) grid).getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The grid cell with the given title in the source (type 4) or category (type 7) row. */
    static View cell(MainActivity activity, int rowType, String title) {
        RecyclerView grid = (RecyclerView) row(activity, rowType);
        // Any row type other than 4 is searched by the category title id.
        int titleId = rowType == 4 ? R.id.discoverySourceTitle : R.id.discoveryCategoryTitle;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (((TextView) cell.findViewById(titleId)).getText().toString().equals(title)) {
                return cell;
            }
        }
        throw new AssertionError("no cell " + title);
    }

    static Bundle args(MainActivity activity) {
        // These are the arguments of the entry on top of the back stack, meaning those of the
        // screen just navigated to.
        return activity.getNavController().getCurrentBackStackEntry().getArguments();
    }

    static int destination(MainActivity activity) {
        return activity.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void discoveryShowsSourcesPromptCategoriesActivitiesAndRefreshes() {
        MainActivity activity = openDiscovery();
        // A header comes before each of the sources, categories and activities sections, and the
        // type 5 row sits right after the sources grid.
        assertEquals(Arrays.asList(1, 4, 5, 1, 7, 1, 8), rowTypes(activity));
        assertEquals(Arrays.asList("Warta Kota", "Kabar Pasar", "Tekno Kini", "Arena"), texts(row(activity, 4), R.id.discoverySourceTitle));
        assertEquals(Arrays.asList("Nasional", "Ekonomi", "Teknologi", "Olahraga", "Gaya Hidup"), texts(row(activity, 7), R.id.discoveryCategoryTitle));
        // Child 0 is the first header, so its title labels the sources section.
        assertEquals("Sumber", ((TextView) list(activity).getChildAt(0).findViewById(R.id.headerTitle)).getText().toString());

        // with notifications on, a pull to refresh loads again without the prompt
        TestSupport.prefs().edit().putBoolean("notificationstatus", true).apply();
        TestSupport.pullToRefresh(activity.findViewById(R.id.discoverySwipeRefreshLayout));
        TestSupport.idleUntil(() -> {
            TestSupport.layout(activity);
            // The wait ends once the type 5 row is gone, which shows the refreshed data has been
            // bound.
            return !rowTypes(activity).contains(5);
        });
        // The same rows as before, minus type 5, and the spinner must be off once the reload is
        // done.
        assertEquals(Arrays.asList(1, 4, 1, 7, 1, 8), rowTypes(activity));
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.discoverySwipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void failedLoadShowsTheErrorRow() {
        // With the server down before launch, the first load fails.
        NewsServer.stop();
        MainActivity activity = openDiscovery();
        assertEquals(Arrays.asList(9), rowTypes(activity));
        // The error row is itself a TextView, so it is cast directly, without a lookup by id.
        assertEquals(activity.getString(R.string.load_error), ((TextView) list(activity).getChildAt(0)).getText().toString());
    }

    @Test
    public void reselectingDiscoveryScrollsToTopOrReturnsToIt() {
        MainActivity activity = openDiscovery();
        View tab = activity.findViewById(R.id.bottomNav).findViewById(R.id.discoveryFragment);
        // a short window, so that the list scrolls
        View root = activity.getWindow().getDecorView();
        // The decor view is measured again at 480px high so the list becomes shorter than its
        // content and `scrollBy` can move it.
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 480);
        list(activity).scrollBy(0, 300);
        assertTrue(list(activity).computeVerticalScrollOffset() > 0);
        tab.performClick();
        // Two seconds of looper time lets the scroll to the top that the reselect starts play out
        // to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, list(activity).computeVerticalScrollOffset());

        cell(activity, 4, "Warta Kota").findViewById(R.id.discoverySourceImage).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.articleListFragment, destination(activity));
        // From a screen opened inside Discovery, tapping the tab again goes back to Discovery
        // instead of scrolling.
        tab.performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.discoveryFragment, destination(activity));
    }

    @Test
    public void searchOpensTheArticleListForTheQuery() {
        MainActivity activity = openDiscovery();
        ((SearchView) activity.findViewById(R.id.searchKeyword)).setQuery("libur", true);
        TestSupport.layout(activity);
        assertEquals(R.id.articleListFragment, destination(activity));
        // The search is passed on as a relative path built from the query text, with an empty
        // channel.
        assertEquals("search?q=libur", args(activity).getString("url"));
        assertEquals("", args(activity).getString("channel"));
    }

    @Test
    public void sourceAndCategoryOpenTheirArticleListsWithTheirTitles() {
        MainActivity activity = openDiscovery();
        cell(activity, 4, "Kabar Pasar").findViewById(R.id.discoverySourceImage).performClick();
        TestSupport.layout(activity);
        // The cell titled "Kabar Pasar" opens the list for source id 12, and its title becomes the
        // screen title.
        assertEquals("source?id=12", args(activity).getString("url"));
        assertEquals("Kabar Pasar", ((TextView) activity.findViewById(R.id.screenTitle)).getText().toString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.idleUntil(() -> {
            TestSupport.layout(activity);
            // Coming back rebuilds the list, so the test waits for all seven rows before it looks
            // up the categories grid.
            return destination(activity) == R.id.discoveryFragment && list(activity).getChildCount() == 7;
        });
        cell(activity, 7, "Teknologi").findViewById(R.id.discoveryCategoryImage).performClick();
        TestSupport.layout(activity);
        assertEquals("category?id=3", args(activity).getString("url"));
        assertEquals("Teknologi", ((TextView) activity.findViewById(R.id.screenTitle)).getText().toString());
    }

    @Test
    public void loggedInFollowFlipsTheIconStoresTheSelectionAndSendsIt() {
        logIn();
        MainActivity activity = openDiscovery();
        View add = cell(activity, 4, "Warta Kota").findViewById(R.id.discoveryAdd);
        // Warta Kota is source 11, which is not in "13,", so it starts with the "unfollow" tag;
        // the tag flips at once on click.
        assertEquals("unfollow", add.getTag());
        add.performClick();
        assertEquals("follow", add.getTag());
        // The new id is added after the existing ones, which gives "13,11,", and the server later
        // receives them in that same order.
        assertEquals("13,11,", TestSupport.prefs().getString("selectedSource", null));
        TestSupport.idleUntil(() -> NewsServer.followedSources("1001").equals(Arrays.asList("13", "11")));

        View category = cell(activity, 7, "Nasional").findViewById(R.id.discoveryCategoryAdd);
        // Nasional is category 1, which is in "1,3,", so it starts as "follow"; clicking removes
        // it, which leaves "3,".
        assertEquals("follow", category.getTag());
        category.performClick();
        assertEquals("unfollow", category.getTag());
        assertEquals("3,", TestSupport.prefs().getString("selectedCategory", null));
        TestSupport.idleUntil(() -> NewsServer.followedCategories("1001").equals(Arrays.asList("3")));
        // The test also waits for the refresh started by the follow to finish, so no work is still
        // running when the test ends.
        TestSupport.idleUntil(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.discoverySwipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void anIdInsideAFollowedIdIsNotFollowed() {
        // The stored lists hold 113 and 11, and their digits contain the ids 11 and 1 of the cells
        // checked below.
        TestSupport.prefs().edit().putBoolean("loginStatus", true).putString("userId", "1001")
                .putString("selectedSource", "113,").putString("selectedCategory", "11,").apply();
        MainActivity activity = openDiscovery();
        // Membership is by whole id, so 11 does not match inside "113," and 1 does not match
        // inside "11,".
        assertEquals("unfollow", cell(activity, 4, "Warta Kota").findViewById(R.id.discoveryAdd).getTag());
        assertEquals("unfollow", cell(activity, 7, "Nasional").findViewById(R.id.discoveryCategoryAdd).getTag());
    }

    /** Opens For You over Discovery before a follow answer comes in, then lets the answer come. */
    private static void leaveAndLetTheAnswerArrive(MainActivity activity) {
        // Pending transactions are run so that Discovery's view is really gone before the follow
        // answer is handled.
        activity.getNavController().navigate(R.id.foryouFragment);
        activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().executePendingTransactions();
        TestSupport.answersArrive(activity);
    }

    @Test
    public void followAnswersAfterLeavingAreIgnored() {
        logIn();
        MainActivity activity = openDiscovery();
        // The category call is answered with 500 while the user is away, and the source follow
        // further down meets a stopped server; both answers land after leaving.
        NewsServer.fail("user/categories", 500);
        cell(activity, 7, "Ekonomi").findViewById(R.id.discoveryCategoryAdd).performClick();
        leaveAndLetTheAnswerArrive(activity);

        activity.getNavController().popBackStack();
        TestSupport.idleUntil(() -> {
            TestSupport.layout(activity);
            return list(activity) != null && list(activity).getChildCount() == 7;
        });
        NewsServer.stop();
        cell(activity, 4, "Arena").findViewById(R.id.discoveryAdd).performClick();
        leaveAndLetTheAnswerArrive(activity);
        // A late failure answer must not move navigation away from For You.
        assertEquals(R.id.foryouFragment, destination(activity));
    }

    @Test
    public void followThatCannotBeSavedShowsSaveFailed() {
        logIn();
        MainActivity activity = openDiscovery();
        NewsServer.stop();
        cell(activity, 7, "Ekonomi").findViewById(R.id.discoveryCategoryAdd).performClick();
        // When the follow cannot reach the server, the tab shows the save-failed snackbar and
        // clears its refresh spinner.
        TestSupport.idleUntil(() -> activity.getString(R.string.save_failed).equals(TestSupport.snackbarText(activity)));
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.discoverySwipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void guestFollowAsksToLogInAndOkOpensLogin() {
        MainActivity activity = openDiscovery();
        View add = cell(activity, 4, "Tekno Kini").findViewById(R.id.discoveryAdd);
        add.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A guest click leaves the tag as "unfollow" and only shows the dialog.
        assertEquals("unfollow", add.getTag());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.loginFragment, destination(activity));
        // The login screen is told it was opened from "discovery".
        assertEquals("discovery", args(activity).getString("fromPage"));
    }

    @Test
    public void headersOpenTheInterestPageAndActivitiesActOrAskForAnAction() {
        MainActivity activity = openDiscovery();
        RecyclerView list = list(activity);
        // Child 5 is the activities header, which has no action link.
        assertEquals(View.GONE, list.getChildAt(5).findViewById(R.id.headerAction).getVisibility());
        // Child 6 is the activities row: comment only shows a snackbar, while bookmark navigates
        // away.
        list.getChildAt(6).findViewById(R.id.comment).performClick();
        assertEquals(activity.getString(R.string.action_required), TestSupport.snackbarText(activity));
        list.getChildAt(6).findViewById(R.id.bookmark).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.bookmarkFragment, destination(activity));

        activity.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.idleUntil(() -> {
            TestSupport.layout(activity);
            return destination(activity) == R.id.discoveryFragment && list(activity).getChildCount() == 7;
        });
        // Child 3 is the categories header, whose "Lihat Semua" link opens the interest page
        // labelled "Jelajahi Kategori".
        TextView seeAll = list(activity).getChildAt(3).findViewById(R.id.headerAction);
        assertEquals("Lihat Semua", seeAll.getText().toString());
        seeAll.performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.interestHolderFragment, destination(activity));
        assertEquals("Jelajahi Kategori", args(activity).getString("fromPage"));
    }
}
