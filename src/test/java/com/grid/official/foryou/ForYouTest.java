/*
 * Robolectric tests of the For You feed in MainActivity on a fixed 540x960dp screen cover section
 * order, navigation from rows, paging, refresh, load errors, ads and the notification prompt.
 * launch must run first in every test: it opens the activity, waits until the adapter holds more
 * than three items and lays out. The helpers after it read the adapter's current items, or the
 * navigation controller's destination and arguments. rows flattens the items into one
 * comma-separated string, which lets a single assertion fix the whole section order. back pops the
 * navigation stack and looks up the list again so later reads use the view now shown.
 */
package com.grid.official.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.foryou.ForYouAdapter;
import app.foryou.repo.ViewItem;
import newsserver.NewsServer;

/**
 * The qualifiers fix width, height and density so geometry checks such as side-by-side cards have
 * predictable results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-mdpi")
public class ForYouTest {
    /**
     * Set by launch and refreshed by back; every helper reads these two fields.
     */
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    private void launch() {
        activity = TestSupport.launchMain(new Intent());
        list = activity.findViewById(R.id.forYouRecyclerView);
        // The feed loads asynchronously, so polling until more than three items exist lets later
        // assertions see loaded content.
        TestSupport.idleUntil(() -> items().size() > 3);
        TestSupport.layout(activity);
    }

    private List<ViewItem> items() {
        // currentItems can be null before a list is submitted; returning an empty list keeps size
        // checks and loops from throwing.
        List<ViewItem> items = ((ForYouAdapter) list.getAdapter()).currentItems();
        return items == null ? new ArrayList<>() : items;
    }

    /** The rows as short names; a header by its title. */
    private String rows() {
        StringBuilder text = new StringBuilder();
        for (ViewItem item : items()) {
            // Example: a ViewItem.ArticleListTwoLines becomes "TwoLines" and a Header titled
            // "Trending" becomes "Trending"; each entry gets a trailing comma, so the string
            // always ends with ",".
            text.append(item instanceof ViewItem.Header ? ((ViewItem.Header) item).title
                    : item.getClass().getSimpleName().replace("ArticleList", "")).append(',');
        }
        return text.toString();
    }

    /**
     * Linear scan from index from, calling items() each time so it sees the latest adapter list;
     * returns -1 when no match exists. Callers pass the previous hit plus one to find the next
     * match.
     */
    private int indexOf(Class<?> type, int from) {
        for (int i = from; i < items().size(); i++) {
            if (type.isInstance(items().get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls the row into view and gives its holder's view. */
    private View row(int position) {
        return TestSupport.row(activity, list, position).itemView;
    }

    private void click(View view) {
        view.performClick();
        // Layout after the click lets navigation and view changes settle before a test asserts on
        // them.
        TestSupport.layout(activity);
    }

    private int destination() {
        return activity.getNavController().getCurrentDestination().getId();
    }

    private Bundle args() {
        return activity.getNavController().getCurrentBackStackEntry().getArguments();
    }

    private void back() {
        activity.getNavController().popBackStack();
        TestSupport.layout(activity);
        list = activity.findViewById(R.id.forYouRecyclerView);
    }

    /** Back at the top of the list, the user pulls it down. */
    private void pull() {
        row(0);
        TestSupport.pullToRefresh(activity.findViewById(R.id.forYouSwipeRefreshLayout));
    }

    private void loggedIn() {
        // Must run before launch or pull to affect the request that follows.
        TestSupport.prefs().edit().putBoolean("loginStatus", true).putString("userId", "1001").apply();
    }

    @Test
    public void feedShowsItsSectionsInOrder() {
        loggedIn();
        launch();
        // Each name is one adapter position in order, so position 3 and 4 are the TwoLines cards,
        // 6 the Trending header and 12 the load-more row after five trending articles.
        assertEquals("DfpAd,Top Stories,Headline,TwoLines,TwoLines,Loadmore,Trending,Trending,Trending,Trending,"
                + "Trending,Trending,Loadmore,Notification,Video,VideoList,Sesuai Minatmu,Headline,TwoLines,TwoLines,"
                + "OneLine,Mungkin Kamu Sukai Ini,RecommendationList,Loadmore,OneLine,OneLine,OneLine,DfpAd,OneLine,"
                + "OneLine,Loading,", rows());
        // The two-line cards stand side by side; trending rows are numbered
        assertEquals(row(3).getTop(), row(4).getTop());
        // A tile's texts run the tile's width under its picture
        assertTrue(row(3).findViewById(R.id.articleListTypeTwoTitle).getWidth() > row(3).getWidth() / 2);
        // Position 6 is the Trending header, so position 7 is the first trending article and
        // carries number 1.
        assertEquals("1. ", ((TextView) row(7).findViewById(R.id.articleListTrendingNumber)).getText().toString());
        assertEquals("Lihat Semua Trending", ((TextView) row(12).findViewById(R.id.titleLoadmore)).getText().toString());
    }

    /**
     * No loginStatus is stored here, only a userId and notifications on.
     */
    @Test
    public void userIdIsSentOnlyWhenLoggedInAndPromptOnlyWhileNotificationsAreOff() {
        // The server answers the followed articles of the id it receives
        TestSupport.prefs().edit().putString("userId", "1001").putBoolean("notificationstatus", true).apply();
        launch();
        // Without login no followed articles sit under the interest header, so the next header
        // follows it directly; compare the logged-in order, where Headline and TwoLines rows lie
        // between them.
        assertTrue(rows().contains("Sesuai Minatmu,Mungkin Kamu Sukai Ini,"));
        // With "notificationstatus" true the notification prompt row is left out.
        assertFalse(rows().contains("Notification"));
    }

    @Test
    public void pullToRefreshLoadsAgain() {
        launch();
        assertTrue(rows().contains("Sesuai Minatmu,Mungkin Kamu Sukai Ini,"));
        loggedIn();
        pull();
        // After logging in, the refresh brings followed articles under the interest header.
        TestSupport.idleUntil(() -> rows().contains("Sesuai Minatmu,Headline,"));
    }

    @Test
    public void failedLoadsShowTheSnackbarAndTheErrorRow() {
        launch();
        int size = items().size();
        // The server stops after the first load, so only the next page request fails.
        NewsServer.stop();
        // Bringing the last row (the Loading row) into view triggers the next page request.
        row(size - 1);
        TestSupport.idleUntil(() -> activity.getString(R.string.failed_load_message).equals(TestSupport.snackbarText(activity)));
        // A failed page load keeps the rows already shown; the count is unchanged.
        assertEquals(size, items().size());
        pull();
        // A failed refresh replaces the whole feed with one NoConnection row, whose text is the
        // load-error string.
        TestSupport.idleUntil(() -> rows().equals("NoConnection,"));
        assertEquals(activity.getString(R.string.load_error), ((TextView) row(0)).getText().toString());
    }

    @Test
    public void reachingTheLoadingRowAddsTheNextPages() {
        launch();
        int size = items().size();
        row(size - 1);
        // One page grows the list by exactly five and still ends in a Loading row. For a feed of
        // 25 items the list becomes 30, with Loading at index 29.
        TestSupport.idleUntil(() -> items().size() == size + 5);
        assertTrue(items().get(size + 4) instanceof ViewItem.Loading);
        row(size + 4);
        // The last page grows the list by only one: the Loading row gives way to two articles and
        // no new Loading row follows, so paging stops.
        TestSupport.idleUntil(() -> items().size() == size + 6);
        assertTrue(rows().endsWith("OneLine,OneLine,OneLine,OneLine,OneLine,OneLine,OneLine,"));
        assertEquals("Olahraga ringan yang aman di rumah",
                ((ViewItem.ArticleListOneLine) items().get(size + 5)).title);
        // Pulled down after the last page, the feed pages on again from page 2
        pull();
        // Refresh restores the first-load size, and scrolling to the end pages again with the same
        // five-item growth.
        TestSupport.idleUntil(() -> items().size() == size);
        row(size - 1);
        TestSupport.idleUntil(() -> items().size() == size + 5);
    }

    @Test
    public void tappingAnArticleOpensItsDetailAndItsOptionIconTheOptionsSheet() {
        launch();
        // Position 2 is the Headline in the section order checked above.
        ViewItem.Headline headline = (ViewItem.Headline) items().get(2);
        click(row(2).findViewById(R.id.articleHeadlineRoot));
        assertEquals(R.id.detailFragment, destination());
        assertEquals(headline.url, args().getString("url"));
        assertEquals(headline.articleUrl, args().getString("article_url"));
        back();
        int trendingRow = indexOf(ViewItem.ArticleListTrending.class, 0);
        ViewItem.ArticleListTrending trending = (ViewItem.ArticleListTrending) items().get(trendingRow);
        click(row(trendingRow).findViewById(R.id.articleListTrendingOption));
        assertEquals(R.id.articleDialogFragment, destination());
        Bundle args = args();
        // Six arguments are compared as one concatenation; any differing piece changes the joined
        // string.
        assertEquals(trending.url + trending.channel + trending.title + trending.date + trending.thumb + trending.articleUrl,
                args.getString("url") + args.getString("channel") + args.getString("title") + args.getString("date")
                        + args.getString("thumb") + args.getString("articleUrl"));
    }

    @Test
    public void headerAndLoadMoreButtonsOpenTheirPages() {
        launch();
        // The header sits right before the VideoList row; its action opens the video page.
        int videoHeader = indexOf(ViewItem.VideoList.class, 0) - 1;
        click(row(videoHeader).findViewById(R.id.headerAction));
        assertEquals(R.id.videoFragment, destination());
        back();
        // No interests yet: "Cari"; with a followed source: "Atur Minat"
        View interestHeader = row(videoHeader + 2);
        // Without selectedSource the label is on headerBtnAction; with a followed source it is on
        // headerAction, as the later lookup shows.
        assertEquals("Cari", ((TextView) interestHeader.findViewById(R.id.headerBtnAction)).getText().toString());
        click(interestHeader.findViewById(R.id.headerBtnAction));
        assertEquals(R.id.interestHolderFragment, destination());
        assertEquals("foryou", args().getString("fromPage"));
        back();
        TestSupport.prefs().edit().putString("selectedSource", "13").apply();
        // Changing the preference alone does not rebind the row; notifyItemChanged makes the
        // adapter bind the header again.
        list.getAdapter().notifyItemChanged(videoHeader + 2);
        interestHeader = row(videoHeader + 2);
        assertEquals("Atur Minat", ((TextView) interestHeader.findViewById(R.id.headerAction)).getText().toString());
        click(interestHeader.findViewById(R.id.headerAction));
        assertEquals("foryou", args().getString("fromPage"));
        back();
        String[] urls = {"topstories", "trending", "minat"};
        int loadmore = 0;
        for (String url : urls) {
            // Each search starts one past the previous load-more row, so the three load-more rows
            // are visited top to bottom and paired with urls in that order.
            loadmore = indexOf(ViewItem.Loadmore.class, loadmore + 1);
            click(row(loadmore).findViewById(R.id.titleLoadmore));
            assertEquals(R.id.articleListFragment, destination());
            assertEquals(url, args().getString("url"));
            back();
        }
    }

    @Test
    public void tappingAVideoOpensItsDetailAndItsOptionIconItsSheet() {
        launch();
        int videoRow = indexOf(ViewItem.VideoList.class, 0);
        // Takes the second video, matching adapter position 1 clicked in the horizontal list
        // below.
        ViewItem.Video video = ((ViewItem.VideoList) items().get(videoRow)).videoList.get(1);
        RecyclerView videos = row(videoRow).findViewById(R.id.horizontalRecyclerview);
        click(videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videoRoot));
        assertEquals(R.id.detailFragment, destination());
        assertEquals(video.url, args().getString("url"));
        back();
        // The row is looked up again after back, because the earlier holder view may no longer be
        // attached.
        videos = row(videoRow).findViewById(R.id.horizontalRecyclerview);
        click(videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videoListOption));
        assertEquals(R.id.articleDialogFragment, destination());
        assertEquals(video.title, args().getString("title"));
        assertEquals(video.articleUrl, args().getString("articleUrl"));
    }

    @Test
    public void notificationPromptLaterRemovesItAndOnSubscribes() {
        TestSupport.prefs().edit().putString("tokenFirebase", "token-1").putString("deviceId", "device-1").apply();
        launch();
        // The prompt is present because "notificationstatus" was never set.
        int prompt = indexOf(ViewItem.Notification.class, 0);
        int size = items().size();
        click(row(prompt).findViewById(R.id.notificationBtnLater));
        // "Later" removes only the prompt row, at once and without any subscribe request.
        assertEquals(size - 1, items().size());
        assertFalse(rows().contains("Notification"));
        assertTrue(NewsServer.pushTokens().isEmpty());
        // The next load shows the prompt again; this time the user turns notifications on
        pull();
        TestSupport.idleUntil(() -> rows().contains("Notification"));
        // After the refresh the prompt is expected at the same position as before.
        click(row(prompt).findViewById(R.id.notificationBtnOn));
        // "On" removes the prompt immediately; the subscribe and the preference change arrive
        // later.
        assertFalse(rows().contains("Notification"));
        TestSupport.idleUntil(() -> "device-1".equals(NewsServer.pushTokens().get("token-1")));
        TestSupport.idleUntil(() -> TestSupport.prefs().getBoolean("notificationstatus", false));
    }

    @Test
    public void adRowsBindAnAdViewPerUnit() {
        launch();
        // Starting at 1 skips the ad at position 0 and finds the one lower in the feed.
        int ad = indexOf(ViewItem.DfpAd.class, 1);
        View adRow = row(ad);
        assertTrue(((android.view.ViewGroup) adRow).getChildAt(0) instanceof PublisherAdView);
        // No ad comes from the stand-in: the slot collapses and the rows around it still show
        assertEquals(View.GONE, ((android.view.ViewGroup) adRow).getChildAt(0).getVisibility());
        // The article row after the collapsed slot is still bound.
        assertTrue(row(ad + 1).findViewById(R.id.articleListTypeOneTitle) != null);
    }

    @Test
    public void reselectingTheTabScrollsTheListToTheTop() {
        launch();
        // Scrolls near the bottom so the first visible position is well past the top.
        row(items().size() - 2);
        assertTrue(((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 5);
        // Clicking the For You tab while it is already selected counts as a reselect.
        activity.findViewById(R.id.foryouFragment).performClick();
        // Advances the main looper three seconds so the scroll to the top can finish before
        // positions are read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.layout(activity);
        assertTrue(((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() <= 1);
    }
}
