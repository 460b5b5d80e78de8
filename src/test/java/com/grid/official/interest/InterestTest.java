/*
 * Robolectric tests of the interest settings page, whose Source and Category tabs are reached from
 * the Discovery screen's header actions. seeAll clicks the header action at a Discovery row and
 * polls, advancing the main looper half a second each round, until the target list is shown with
 * children. titles, row, arg and destination then read the visible RecyclerView rows and the
 * navigation state. Follow choices live in the comma-terminated "selectedSource" and
 * "selectedCategory" preferences and are sent to the server, which tests read back through
 * NewsServer.followedSources and followedCategories. followAndLeave drives the case where a follow
 * answer arrives after the page is gone.
 */
package com.grid.official.interest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;
import com.grid.official.discovery.DiscoveryTest;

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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-mdpi")
public class InterestTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    /** Opens the interest page with the "Lihat Semua" of the Discovery header at the given row. */
    static MainActivity openInterest(int headerRow, int listId) {
        // Header row 0 leads to the Source tab and row 3 to the Category tab, as the tests use
        // them.
        return seeAll(DiscoveryTest.openDiscovery(), headerRow, listId);
    }

    static MainActivity seeAll(MainActivity activity, int headerRow, int listId) {
        RecyclerView discovery = activity.findViewById(R.id.discoveryRecyclerview);
        discovery.getChildAt(headerRow).findViewById(R.id.headerAction).performClick();
        TestSupport.idleUntil(() -> {
            // Each poll moves the looper clock 500 ms so delayed work such as page transitions
            // runs between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TestSupport.layout(activity);
            RecyclerView list = activity.findViewById(listId);
            // Requiring a shown list with children waits for the page to be both visible and
            // filled.
            return list != null && list.isShown() && list.getChildCount() > 0;
        });
        return activity;
    }

    static List<String> titles(MainActivity activity, int listId, int titleId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(titleId);
            // A row without the title view is recorded as "error", so tests can spot the error row
            // among the titles.
            titles.add(title == null ? "error" : title.getText().toString());
        }
        return titles;
    }

    static View row(MainActivity activity, int listId, int titleId, String title) {
        RecyclerView list = activity.findViewById(listId);
        // Only on-screen children are counted; a missing title gives index -1, getChildAt returns
        // null, and the caller fails on its next lookup.
        return list.getChildAt(titles(activity, listId, titleId).indexOf(title));
    }

    static String arg(MainActivity activity, String key) {
        return activity.getNavController().getCurrentBackStackEntry().getArguments().getString(key);
    }

    static int destination(MainActivity activity) {
        return activity.getNavController().getCurrentDestination().getId();
    }

    static AlertDialog dialog() {
        // The cast assumes the latest dialog Robolectric saw is an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void interestPageHasTwoTabsAndStartsOnSumberOnlyFromSumber() {
        MainActivity activity = openInterest(0, R.id.interestSourceRecyclerView);
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals("Sumber", tabs.getTabAt(0).getText().toString());
        assertEquals("Kategori", tabs.getTabAt(1).getText().toString());
        // Opened from the source header, the pager starts on page 0.
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.vp_interest)).getCurrentItem());
        assertEquals("Pengaturan Minat", ((TextView) activity.findViewById(R.id.screenTitle)).getText().toString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.idleUntil(() -> {
            TestSupport.layout(activity);
            RecyclerView discovery = activity.findViewById(R.id.discoveryRecyclerview);
            // Back returns to Discovery; waiting for its seven rows ensures row 3 exists before it
            // is clicked.
            return discovery != null && discovery.getChildCount() == 7;
        });
        seeAll(activity, 3, R.id.interestCategoryRecyclerView);
        // Opened from the category header, the pager starts on page 1.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.vp_interest)).getCurrentItem());
    }

    @Test
    public void sourceTabLoadsSearchesOpensAListAndRefreshes() {
        MainActivity activity = openInterest(0, R.id.interestSourceRecyclerView);
        assertEquals(Arrays.asList("Warta Kota", "Kabar Pasar", "Tekno Kini", "Arena"),
                titles(activity, R.id.interestSourceRecyclerView, R.id.site_title));

        ((SearchView) activity.findViewById(R.id.searchKeyword)).setQuery("PASAR", false);
        TestSupport.idleUntil(() -> {
            TestSupport.layout(activity);
            return titles(activity, R.id.interestSourceRecyclerView, R.id.site_title).equals(Arrays.asList("Kabar Pasar"));
        });
        row(activity, R.id.interestSourceRecyclerView, R.id.site_title, "Kabar Pasar").performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.articleListFragment, destination(activity));
        // The list url is built from the source's id, here 12.
        assertEquals("source?id=12", arg(activity, "url"));
        assertEquals("Kabar Pasar", arg(activity, "channel"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.layout(activity);
        NewsServer.stop();
        // With the server stopped, the refresh replaces the rows with one row lacking a site
        // title, read as "error", and the refresh indicator stops.
        TestSupport.pullToRefresh(activity.findViewById(R.id.interestSourceSwipeRefresh));
        TestSupport.idleUntil(() -> {
            TestSupport.layout(activity);
            return titles(activity, R.id.interestSourceRecyclerView, R.id.site_title).equals(Arrays.asList("error"));
        });
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.interestSourceSwipeRefresh)).isRefreshing());
    }

    @Test
    public void filterShowsFollowedSourcesOrAllAndSaysWhenNoneIsFollowed() {
        // Source id 13 is followed; the stored list ends each id with a comma.
        TestSupport.prefs().edit().putString("selectedSource", "13,").apply();
        MainActivity activity = openInterest(0, R.id.interestSourceRecyclerView);
        activity.findViewById(R.id.filterOption).performClick();
        dialog().findViewById(R.id.interestFollowed).performClick();
        TestSupport.layout(activity);
        assertEquals(Arrays.asList("Tekno Kini"), titles(activity, R.id.interestSourceRecyclerView, R.id.site_title));
        activity.findViewById(R.id.filterOption).performClick();
        // Choosing "followed" a second time gives the same single row.
        dialog().findViewById(R.id.interestFollowed).performClick();
        TestSupport.layout(activity);
        assertEquals(Arrays.asList("Tekno Kini"), titles(activity, R.id.interestSourceRecyclerView, R.id.site_title));

        activity.findViewById(R.id.filterOption).performClick();
        dialog().findViewById(R.id.interestShowall).performClick();
        TestSupport.layout(activity);
        assertEquals(4, titles(activity, R.id.interestSourceRecyclerView, R.id.site_title).size());

        // With nothing followed, the followed filter shows no rows and a snackbar says so.
        TestSupport.prefs().edit().putString("selectedSource", "").apply();
        activity.findViewById(R.id.filterOption).performClick();
        dialog().findViewById(R.id.interestFollowed).performClick();
        TestSupport.layout(activity);
        assertEquals(0, titles(activity, R.id.interestSourceRecyclerView, R.id.site_title).size());
        assertEquals(activity.getString(R.string.interest_blank), TestSupport.snackbarText(activity));
    }

    @Test
    public void sourceFollowSendsTheSelectionAndGuestsGoToLogin() {
        DiscoveryTest.logIn();
        MainActivity activity = openInterest(0, R.id.interestSourceRecyclerView);
        View follow = row(activity, R.id.interestSourceRecyclerView, R.id.site_title, "Warta Kota").findViewById(R.id.follow);
        follow.performClick();
        // After the click the tag is "follow", the tag a followed row carries; unfollowed rows
        // carry "unfollow".
        assertEquals("follow", follow.getTag());
        // The new id 11 is appended after 13, each followed by a comma, and the server receives
        // them in the same order.
        assertEquals("13,11,", TestSupport.prefs().getString("selectedSource", null));
        TestSupport.idleUntil(() -> NewsServer.followedSources("1001").equals(Arrays.asList("13", "11")));
        // the answer reaches the page before it is left
        TestSupport.idleUntil(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.interestSourceSwipeRefresh)).isRefreshing());

        // As a guest the follow tap shows a dialog; its positive button leads to login with the
        // originating tab in "fromPage".
        TestSupport.prefs().edit().putBoolean("loginStatus", false).apply();
        follow.performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.loginFragment, destination(activity));
        assertEquals("source", arg(activity, "fromPage"));
    }

    @Test
    public void categoryTabLoadsOpensAListAndSendsFollows() {
        DiscoveryTest.logIn();
        MainActivity activity = openInterest(3, R.id.interestCategoryRecyclerView);
        assertEquals(Arrays.asList("Nasional", "Ekonomi", "Teknologi", "Olahraga", "Gaya Hidup"),
                titles(activity, R.id.interestCategoryRecyclerView, R.id.title));
        View follow = row(activity, R.id.interestCategoryRecyclerView, R.id.title, "Ekonomi").findViewById(R.id.follow);
        follow.performClick();
        assertEquals("follow", follow.getTag());
        // Ekonomi's id 2 is appended after the existing 1 and 3, matching the "category?id=2" url
        // below.
        assertEquals("1,3,2,", TestSupport.prefs().getString("selectedCategory", null));
        TestSupport.idleUntil(() -> NewsServer.followedCategories("1001").equals(Arrays.asList("1", "3", "2")));
        // the answer reaches the page before it is left
        TestSupport.idleUntil(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.interestCategorySwipeRefresh)).isRefreshing());

        // The image opens the article list, unlike the follow button on the same row.
        row(activity, R.id.interestCategoryRecyclerView, R.id.title, "Ekonomi").findViewById(R.id.images).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.articleListFragment, destination(activity));
        assertEquals("category?id=2", arg(activity, "url"));
        assertEquals("Ekonomi", arg(activity, "channel"));
    }

    @Test
    public void guestCategoryFollowGoesToLogin() {
        MainActivity activity = openInterest(3, R.id.interestCategoryRecyclerView);
        row(activity, R.id.interestCategoryRecyclerView, R.id.title, "Nasional").findViewById(R.id.follow).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.loginFragment, destination(activity));
        assertEquals("category", arg(activity, "fromPage"));
    }

    @Test
    public void followMarksAndTheFollowedFilterMatchWholeIds() {
        // Followed elsewhere: ids that hold the ids of listed sources and categories
        TestSupport.prefs().edit().putString("selectedSource", "112,").putString("selectedCategory", "11,").apply();
        MainActivity activity = openInterest(0, R.id.interestSourceRecyclerView);
        assertEquals("unfollow", row(activity, R.id.interestSourceRecyclerView, R.id.site_title, "Warta Kota").findViewById(R.id.follow).getTag());
        activity.findViewById(R.id.filterOption).performClick();
        dialog().findViewById(R.id.interestFollowed).performClick();
        TestSupport.layout(activity);
        assertEquals(0, titles(activity, R.id.interestSourceRecyclerView, R.id.site_title).size());

        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(1).select();
        TestSupport.idleUntil(() -> {
            TestSupport.layout(activity);
            RecyclerView list = activity.findViewById(R.id.interestCategoryRecyclerView);
            return list != null && list.isShown() && list.getChildCount() > 0;
        });
        assertEquals("unfollow", row(activity, R.id.interestCategoryRecyclerView, R.id.title, "Nasional").findViewById(R.id.follow).getTag());
    }

    /** Taps follow on the row, leaves the page before the answer comes and lets the answer arrive. */
    private static void followAndLeave(MainActivity activity, int headerRow, int listId, int titleId, String title,
                                       Runnable serverTrouble) {
        seeAll(activity, headerRow, listId);
        // serverTrouble runs before the click so the follow request meets it.
        serverTrouble.run();
        row(activity, listId, titleId, title).findViewById(R.id.follow).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The page is gone before an answer already on its way is handled
        activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .executePendingTransactions();
        TestSupport.answersArrive(activity);
        // Still on Discovery: the late answer neither navigates nor breaks the screen.
        assertEquals(R.id.discoveryFragment, destination(activity));
    }

    @Test
    public void followAnswersArrivingAfterThePageIsLeftAreDropped() throws Exception {
        DiscoveryTest.logIn();
        MainActivity activity = DiscoveryTest.openDiscovery();
        // The pattern keeps the digits between the last colon and the trailing slash; a base
        // ending in ":8080/" gives 8080.
        int port = Integer.parseInt(NewsServer.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        // The answer is an error status, a failed connection, then a plain answer
        followAndLeave(activity, 3, R.id.interestCategoryRecyclerView, R.id.title, "Ekonomi", () -> NewsServer.fail("user/categories", 500));
        followAndLeave(activity, 3, R.id.interestCategoryRecyclerView, R.id.title, "Ekonomi", NewsServer::stop);
        // Restarts on the same port, so the third round reaches a server at the address already in
        // use.
        NewsServer.start(port);
        // An empty runnable leaves the server healthy for a plain answer.
        followAndLeave(activity, 0, R.id.interestSourceRecyclerView, R.id.site_title, "Warta Kota", () -> { });
    }
}
