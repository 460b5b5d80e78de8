/*
 * Robolectric tests of the article detail screen against the local news server: the rows it
 * builds, refresh, blocks named in the text but not sent, errors, bookmark, share and comments
 * actions, font size, video, related articles and tags, and when an interstitial is asked for. The
 * open helper navigates with url, article_url and origin, then waits until the fragment's view
 * model stops loading. The other helpers read either the view model's items (count) or the shown
 * rows: rowTexts scrolls through every position and collects visible texts, with a WebView row
 * giving its loaded HTML. postComment writes to the server directly, and CommentListTest uses it
 * too. tearDown resets the logger and the seed property, which some tests change.
 */
package com.grid.official.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.db.BookmarkDatabaseHelper;
import app.comment.repository.FeedItem;
import app.log.Logger;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.gson.JsonArray;
import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Article detail: reading, bookmark, comments, share, font size, related, tags, video, interstitial. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Article 101 is the first seeded article, the one the seed change in
     * markersWithoutTheirBlockAreLeftOut edits.
     */
    static final String URL = "https://www.news.example/read/101/pemerintah-umumkan-jadwal-libur-nasional-tahun-depan";
    static final String RELATED = "https://www.news.example/read/105/kpu-mulai-verifikasi-data-pemilih-baru";

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    @After
    public void tearDown() {
        // Puts back the logger trees the interstitial test replaces, and clears the seed property
        // in case a test set it, so later tests start from the default.
        Logger.trees = Logger.EMPTY_TREES;
        System.clearProperty(NewsServer.SEED_PROPERTY);
    }

    @Test
    public void readArticleShowsItsRowsAndRefreshes() throws Exception {
        MainActivity activity = TestSupport.launchMain(new Intent());
        // A single space as origin is the ordinary way in; "font_size" is the other value used
        // here.
        DetailFragment detail = open(activity, URL, " ");
        List<String> rows = rowTexts(activity, detail);
        // The whole list goes in the failure message, so a missing text can be seen.
        assertTrue(rows.toString(), rows.contains("Pemerintah umumkan jadwal libur nasional tahun depan"));
        assertTrue(rows.contains("Jumat, 12 Mar 2021, 08:15"));
        assertTrue(rows.contains("Warta Kota"));
        assertTrue(rows.contains("Daftar hari libur nasional dan cuti bersama resmi diumumkan."));
        assertTrue(rows.contains("Suasana di lokasi"));
        // An embed row is a WebView, so its HTML is checked for the iframe of its video.
        assertTrue(rows.stream().anyMatch(t -> t.contains("<iframe") && t.contains("/embed/v101-2")));
        assertTrue(rows.contains("Pemilu"));
        assertTrue(rows.contains("Komentar"));
        assertTrue(rows.contains("Sudah saya catat di kalender."));
        assertTrue(rows.contains("Terkait"));
        assertTrue(rows.contains("KPU mulai verifikasi data pemilih baru"));
        // With only the 2 seeded comments, the "show comments" row is not there.
        assertFalse(rows.contains("Tampilkan Komentar"));

        // Two more comments arrive; pulling down shows three of the four and "Tampilkan Komentar"
        postComment("Komentar ketiga");
        postComment("Komentar keempat");
        // Back to the top first, because SwipeRefreshLayout starts a refresh only when its child
        // cannot scroll up.
        TestSupport.row(activity, detail.requireView().findViewById(R.id.detailRecyclerView), 0);
        TestSupport.pullToRefresh(detail.requireView().findViewById(R.id.detailSwipeRefreshLayout));
        // Four comments are now on the server (2 seeded plus 2 posted), and only three become
        // comment items.
        TestSupport.idleUntil(() -> count(detail, FeedItem.Comment.class) == 3);
        rows = rowTexts(activity, detail);
        assertTrue(rows.contains("Komentar keempat"));
        // The one left out is an older seeded comment, so the newest three are kept.
        assertFalse(rows.contains("Semoga cuti bersamanya tidak diubah lagi."));
        assertTrue(rows.contains("Tampilkan Komentar"));
    }

    @Test
    public void markersWithoutTheirBlockAreLeftOut() throws Exception {
        // The article's text names a photo and a video that the server does not send
        TestSupport.startServerWithSeed(seed -> {
            // The three markers are added to the first seeded article's content before the server
            // starts.
            JsonArray content = seed.getAsJsonArray("articles").get(0).getAsJsonObject().getAsJsonArray("content");
            content.add("<!--img0-->");
            content.add("<!--img3-->");
            content.add("<!--iframe4-->");
        });
        MainActivity activity = TestSupport.launchMain(new Intent());
        DetailFragment detail = open(activity, URL, " ");
        // Markers with no matching block add no rows: still one image and one embed.
        assertEquals(1, count(detail, FeedItem.Image.class));
        assertEquals(1, count(detail, FeedItem.Embed.class));
    }

    @Test
    public void embedRowsGoWithTheirView() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        DetailFragment detail = open(activity, URL, " ");
        // Counted before any row is bound, so the count must be the same after rows of two views
        // have been bound.
        int observers = ((LifecycleRegistry) detail.getLifecycle()).getObserverCount();
        rowTexts(activity, detail);
        // The comments open and close, so the detail gets a new view; the screen keeps no row of
        // either view
        bottomItem(detail, R.id.commentAction).performClick();
        TestSupport.layout(activity);
        activity.getNavController().popBackStack();
        TestSupport.layout(activity);
        rowTexts(activity, detail);
        // Equal counts show that rows of both views left nothing observing the fragment's own
        // lifecycle.
        assertEquals(observers, ((LifecycleRegistry) detail.getLifecycle()).getObserverCount());
    }

    @Test
    public void failedLoadShowsTheErrorAndPullingLoadsAgain() throws Exception {
        MainActivity activity = TestSupport.launchMain(new Intent());
        int port = new URL(NewsServer.baseUrl()).getPort();
        // The port is read before stopping, so the server can come back on the same port below.
        NewsServer.stop();
        DetailFragment detail = open(activity, URL, " ");
        List<String> shown = texts(detail.requireView().findViewById(R.id.detailRecyclerView));
        // On failure the list holds only the error row.
        assertEquals(List.of(activity.getString(R.string.load_error)), shown);
        assertEquals(activity.getString(R.string.failed_load_message), TestSupport.snackbarText(activity));
        assertTrue(detail.getViewModel().getHasError());

        // The server is back: pulling down replaces the error row with the article
        NewsServer.start(port);
        TestSupport.pullToRefresh(detail.requireView().findViewById(R.id.detailSwipeRefreshLayout));
        // Waits for the article's top item, which comes back only with a successful load.
        TestSupport.idleUntil(() -> count(detail, FeedItem.TopInfo.class) == 1);
        TestSupport.layout(activity);
        assertFalse(detail.getViewModel().getHasError());
        shown = texts(detail.requireView().findViewById(R.id.detailRecyclerView));
        assertTrue(shown.contains("Pemerintah umumkan jadwal libur nasional tahun depan"));
        assertFalse(shown.contains(activity.getString(R.string.load_error)));
    }

    @Test
    public void bookmarkSavesSwapsIconAndRemoves() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        DetailFragment detail = open(activity, URL, " ");
        BookmarkDatabaseHelper db = BookmarkDatabaseHelper.getInstance(activity);
        bottomItem(detail, R.id.bookmarkAction).performClick();
        TestSupport.layout(activity);
        assertEquals(List.of(URL), db.getBookmarkUrls("bookmark"));
        // The snackbar and the filled icon appear only once the row is saved.
        assertTrue(filled(detail));
        assertEquals(activity.getString(R.string.bookmark_success), TestSupport.snackbarText(activity));

        // The snackbar's action opens the bookmarks; coming back, the icon is still filled
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.bookmarkFragment, activity.getNavController().getCurrentDestination().getId());
        activity.getNavController().popBackStack();
        TestSupport.layout(activity);
        // The filled icon holds after returning from the bookmarks, and is not reset when the view
        // is built again.
        assertTrue(filled(detail));

        bottomItem(detail, R.id.bookmarkAction).performClick();
        // A second click removes the row from the database right away and puts the plain icon
        // back.
        assertTrue(db.getBookmarkUrls("bookmark").isEmpty());
        assertFalse(filled(detail));
    }

    @Test
    public void commentsOpensTheListAndShareSendsTheUrl() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        DetailFragment detail = open(activity, URL, " ");
        bottomItem(detail, R.id.shareAction).performClick();
        // Share starts a chooser that wraps the actual SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(URL, send.getStringExtra(Intent.EXTRA_TEXT));

        bottomItem(detail, R.id.commentAction).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.detailcommentFragment, activity.getNavController().getCurrentDestination().getId());
        // The comment list gets the article under "link".
        assertEquals(URL, current(activity).getArguments().getString("link"));
    }

    @Test
    public void fontSizeSeekBarStoresTheOffsetAndResizesParagraphs() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        // Only origin "font_size" shows the font box.
        DetailFragment detail = open(activity, URL, "font_size");
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.fontBox).getVisibility());
        SeekBar seekBar = detail.requireView().findViewById(R.id.fontSize);
        seekBar.setProgress(4);
        // The seek bar value is stored as it is, 4, as a float offset.
        assertEquals(4f, TestSupport.prefs().getFloat("detail_font_size_offset", 0f), 0f);
        RecyclerView list = detail.requireView().findViewById(R.id.detailRecyclerView);
        list.scrollToPosition(2);
        TestSupport.layout(activity);
        TextView paragraph = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.detailParagraph);
        // With the offset at 4, a paragraph is expected at 20sp, converted to pixels for this
        // display.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                activity.getResources().getDisplayMetrics());
        assertEquals(px, paragraph.getTextSize(), 0.01f);

        // Opened any other way, the box stays hidden and paragraphs keep the stored size
        DetailFragment plain = open(activity, URL, " ");
        assertEquals(View.GONE, plain.requireView().findViewById(R.id.fontBox).getVisibility());
        list = plain.requireView().findViewById(R.id.detailRecyclerView);
        list.scrollToPosition(2);
        TestSupport.layout(activity);
        paragraph = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.detailParagraph);
        assertEquals(px, paragraph.getTextSize(), 0.01f);
    }

    @Test
    public void videoPlaysAboveItsDetail() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        DetailFragment detail = open(activity, "https://www.news.example/video/201", " ");
        assertTrue(texts(detail.requireView()).contains("Sorotan gol timnas semalam"));
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.frame_fragment).getVisibility());
        // The video plays in a child fragment inside frame_fragment, above the detail rows.
        Fragment player = detail.getChildFragmentManager().findFragmentById(R.id.frame_fragment);
        assertTrue(player instanceof YouTubePlayerSupportFragment);

        // The player stops when the comments open, and plays again back on the video
        bottomItem(detail, R.id.commentAction).performClick();
        TestSupport.layout(activity);
        // The player is paused while the comment list is on top.
        assertFalse(player.isResumed());
        activity.getNavController().popBackStack();
        TestSupport.layout(activity);
        // The player is looked up again after returning and must be resumed.
        assertTrue(detail.getChildFragmentManager().findFragmentById(R.id.frame_fragment).isResumed());
    }

    @Test
    public void relatedAndTag() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        DetailFragment detail = open(activity, URL, " ");
        clickRow(activity, detail, "Pemilu");
        assertEquals(R.id.articleListFragment, activity.getNavController().getCurrentDestination().getId());
        // A tag row opens the article list with the tag's query as its url.
        assertEquals("tag?id=21", current(activity).getArguments().getString("url"));
        activity.getNavController().popBackStack();
        TestSupport.layout(activity);

        // The related row's option icon opens the options sheet for that article
        rowShowing(activity, detail, "KPU mulai verifikasi data pemilih baru").findViewById(R.id.articleListTypeOneOption).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.articleDialogFragment, activity.getNavController().getCurrentDestination().getId());
        Bundle args = activity.getNavController().getCurrentBackStackEntry().getArguments();
        // Checks url and title together by concatenating them.
        assertEquals(RELATED + "KPU mulai verifikasi data pemilih baru", args.getString("url") + args.getString("title"));
        activity.getNavController().popBackStack();
        TestSupport.layout(activity);

        clickRow(activity, detail, "KPU mulai verifikasi data pemilih baru");
        DetailFragment related = (DetailFragment) current(activity);
        assertEquals(RELATED, related.getArguments().getString("url"));
        // The related article loads in a new DetailFragment, which is waited on just as open does.
        TestSupport.idleUntil(() -> Boolean.FALSE.equals(related.getViewModel().getLoading().getValue()));
        TestSupport.layout(activity);
        assertTrue(texts(related.requireView()).contains("KPU mulai verifikasi data pemilih baru"));
    }

    @Test
    public void interstitialIsAskedForAtEveryFifthArticleOncePerActivity() {
        List<String> log = new ArrayList<>();
        // Replaces the logger trees with one that keeps only debug messages; tearDown puts the
        // default back.
        Logger.trees = new Logger.Tree[] {new Logger.Tree() {
            @Override public void logInfo(String msg, Object... args) {
            }

            @Override public void logDebug(String msg, Object... args) {
                log.add(msg);
            }

            @Override public void logWarning(String msg, Object... args) {
            }
        }};
        MainActivity activity = TestSupport.launchMain(new Intent());
        open(activity, URL, " ");
        // In tests no ad can load, so the failure message in the log shows that an interstitial
        // was requested.
        assertTrue(log.stream().anyMatch(m -> m.startsWith("onAdFailedToLoad Insterstitial")));
        // Each opened article adds one to count_article.
        assertEquals(1, TestSupport.prefs().getInt("count_article", 0));

        // Count 5 would ask again, but one activity asks only once
        TestSupport.prefs().edit().putInt("count_article", 5).commit();
        log.clear();
        // This is the same activity that already asked once, so count 5 is passed over and only
        // goes up to 6.
        open(activity, RELATED, " ");
        assertTrue(log.stream().noneMatch(m -> m.startsWith("onAdFailedToLoad")));
        assertEquals(6, TestSupport.prefs().getInt("count_article", 0));

        // A new activity at count 6 does not ask; at 10 it does
        MainActivity second = TestSupport.launchMain(new Intent());
        // Together with the checks above: a count of 0 or 10 leads to a request and 6 does not,
        // and each new activity may ask again.
        open(second, URL, " ");
        assertTrue(log.stream().noneMatch(m -> m.startsWith("onAdFailedToLoad")));
        TestSupport.prefs().edit().putInt("count_article", 10).commit();
        MainActivity third = TestSupport.launchMain(new Intent());
        open(third, URL, " ");
        assertTrue(log.stream().anyMatch(m -> m.startsWith("onAdFailedToLoad Insterstitial")));
    }

    // ---- helpers ----

    static DetailFragment open(MainActivity activity, String url, String origin) {
        Bundle args = new Bundle();
        args.putString("url", url);
        // Both keys get the same url.
        args.putString("article_url", url);
        args.putString("origin", origin);
        activity.getNavController().navigate(R.id.navigateToDetail, args);
        TestSupport.layout(activity);
        DetailFragment detail = (DetailFragment) current(activity);
        // The view model's loading value turns false once loading ends, with or without an error,
        // so open returns in both cases.
        TestSupport.idleUntil(() -> Boolean.FALSE.equals(detail.getViewModel().getLoading().getValue()));
        TestSupport.layout(activity);
        return detail;
    }

    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static View bottomItem(DetailFragment detail, int id) {
        return detail.requireView().findViewById(R.id.detailBottomNav).findViewById(id);
    }

    static boolean filled(DetailFragment detail) {
        Menu menu = ((BottomNavigationView) detail.requireView().findViewById(R.id.detailBottomNav)).getMenu();
        // Drawables from the same resource share one ConstantState, so comparing them tells which
        // icon the menu item shows.
        return menu.findItem(R.id.bookmarkAction).getIcon().getConstantState()
                == ContextCompat.getDrawable(detail.requireContext(), R.drawable.ic_bookmark_filled).getConstantState();
    }

    static long count(DetailFragment detail, Class<?> type) {
        // Counts items in the view model, not laid-out rows, so it works without scrolling.
        return detail.getViewModel().getItems().getValue().stream().filter(type::isInstance).count();
    }

    /** The texts of every row of the detail list (an embed gives its page), scrolling through it. */
    static List<String> rowTexts(MainActivity activity, DetailFragment detail) {
        RecyclerView list = detail.requireView().findViewById(R.id.detailRecyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = TestSupport.row(activity, list, i);
            // An embed row's item view is a WebView; its HTML is taken from what was last loaded
            // into it.
            if (holder.itemView instanceof WebView) {
                out.add(shadowOf((WebView) holder.itemView).getLastLoadData().data);
            } else {
                out.addAll(texts(holder.itemView));
            }
        }
        return out;
    }

    /** Scrolls to the row showing the text and gives its view. */
    static View rowShowing(MainActivity activity, DetailFragment detail, String text) {
        RecyclerView list = detail.requireView().findViewById(R.id.detailRecyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = TestSupport.row(activity, list, i).itemView;
            if (find(row, text) != null) {
                return row;
            }
        }
        // Fails the test when no row shows the text, instead of returning null.
        throw new AssertionError("no row shows " + text);
    }

    /** Scrolls to the row showing the text and clicks the view holding it (or its clickable parent). */
    static void clickRow(MainActivity activity, DetailFragment detail, String text) {
        // Looks again for the exact view holding the text inside the row that was found.
        View view = find(rowShowing(activity, detail, text), text);
        // Climbs up to the nearest view with a click listener, because the text view itself is
        // often not the one that handles the click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestSupport.layout(activity);
    }

    static View find(View view, String text) {
        // An exact match on the untrimmed text, unlike texts, which trims.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only visible views count, and a hidden group skips everything inside it.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Another reader comments on article 101 (the seed user, straight to the server). */
    static void postComment(String text) throws Exception {
        // Goes straight to the server's insert endpoint, not through the app, as another reader
        // would.
        HttpURLConnection connection = (HttpURLConnection) new URL(NewsServer.baseUrl() + "comments/insert").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // A form body: the email is already percent-encoded by hand, and the url and comment go
        // through URLEncoder.
        String body = "source=mobile_apps&email=sari%40example.com&url=" + URLEncoder.encode(URL, "UTF-8")
                + "&comment=" + URLEncoder.encode(text, "UTF-8");
        // The stream is closed before the response code is read, so the body is sent first.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any answer other than 200 fails the calling test at this point.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
