/*
 * Robolectric tests for the Video tab's list: the tag chips row, paged videos with a Video
 * Rekomendasi header and a strip, the loading footer, tag filtering, pull to refresh, the error
 * row and the row taps. Each test starts the local NewsServer as a returning user. moreVideos
 * restarts it with a larger seed before the app is launched, openVideoTab opens the tab and waits
 * for content, and reachFooter scrolls to the footer to fetch the next page. Row contents are read
 * by collecting every TextView text under a row's view, and expected counts follow from the seed:
 * one tags row, five videos per page with the header and strip after the fourth, and a footer
 * while pages remain.
 */
package com.grid.official.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private MainActivity activity;
    /**
     * Set by openVideoTab, and set again whenever the tab's view is rebuilt, as after coming back
     * from the detail page.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    @After
    public void tearDown() {
        // Clears the property named by NewsServer.SEED_PROPERTY after each test, so the next test
        // does not start with a seed this one left set.
        System.clearProperty(NewsServer.SEED_PROPERTY);
    }

    /** Restarts the server with six more "Ponsel" videos: 14 videos, three pages of five. */
    private static void moreVideos() throws Exception {
        TestSupport.startServerWithSeed(seed -> {
            JsonArray videos = seed.getAsJsonArray("videos");
            for (int i = 0; i < 6; i++) {
                // deepCopy leaves the seeded video unchanged and gives each copy all its fields,
                // tag included. The copies get ids 300 to 305, titles Ponsel lama 0 to 5 and later
                // dates for higher indexes, so newest-first pages list lama 5 first and lama 0
                // last.
                JsonObject video = videos.get(1).getAsJsonObject().deepCopy();
                video.addProperty("id", "30" + i);
                video.addProperty("url", "https://www.news.example/video/30" + i);
                video.addProperty("title", "Ponsel lama " + i);
                video.addProperty("date", "2021-02-0" + (i + 1) + " 08:00:00");
                videos.add(video);
            }
        });
    }

    /** Launches the app and goes to the Video tab through the bottom nav. */
    private void openVideoTab() {
        activity = TestSupport.launchMain(new Intent());
        activity.findViewById(R.id.videoFragment).performClick();
        TestSupport.layout(activity);
        list = activity.findViewById(R.id.videoRecyclerview);
        // More than one item means videos arrived; a failed load leaves a single error row, which
        // is why the failure test does not use this helper.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 1);
        TestSupport.layout(activity);
    }

    /** Scrolls to the row at position and gives its view. */
    private View row(int position) {
        return TestSupport.row(activity, list, position).itemView;
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.videoTitle)).getText().toString();
    }

    /**
     * Collects texts depth first in child order, so lists compare in on-screen order; any
     * TextView, buttons included, adds its text, and other views that are not ViewGroups add
     * nothing.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Scrolls to the footer (which asks for the next page) and waits for the list to change. */
    private void reachFooter() {
        // The count is taken before scrolling because the wait ends on any change to it; the list
        // must end with the footer, since only the footer asks for a page and otherwise the count
        // never changes.
        int count = list.getAdapter().getItemCount();
        list.scrollToPosition(count - 1);
        TestSupport.layout(activity);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() != count);
        TestSupport.layout(activity);
    }

    @Test
    public void loadShowsTagsVideosRecommendationsAndFooter() {
        openVideoTab();
        // tags, four videos, "Video Rekomendasi", the strip, the fifth video, the Loading footer
        assertEquals(9, list.getAdapter().getItemCount());
        // Type 8 is the footer's view type, here at the last position.
        assertEquals(8, list.getAdapter().getItemViewType(8));
        List<String> chips = texts(row(0), new ArrayList<>());
        assertEquals(List.of("Sepak Bola", "Ponsel", "Harga Pangan", "Startup", "Kesehatan", "Pemilu"), chips);
        assertEquals("Sorotan gol timnas semalam", title(1));
        assertEquals("Wawancara pendiri startup logistik", title(4));
        // Row 5 is the header and row 6 the strip, showing a recommended video's title and
        // formatted time; the page's fifth video comes after them at 7.
        assertTrue(texts(row(5), new ArrayList<>()).contains("Video Rekomendasi"));
        List<String> strip = texts(row(6), new ArrayList<>());
        assertTrue(strip.toString(), strip.contains("Suasana verifikasi data pemilih"));
        assertTrue(strip.toString(), strip.contains("09 Mar 2021, 14:00 WIB"));
        assertEquals("Latihan peregangan lima menit", title(7));
    }

    @Test
    public void nextPagesGoBeforeTheFooterAndTheLastDropsIt() throws Exception {
        moreVideos();
        openVideoTab();
        reachFooter();
        // page 2: 206, 207, 208, "Ponsel lama 5", "Ponsel lama 4" before the footer
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(8, list.getAdapter().getItemViewType(13));
        assertEquals("Suasana verifikasi data pemilih", title(8));
        reachFooter();
        // page 3 is the last: its four videos, and the footer is gone
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals("Ponsel lama 0", title(16));
        // Pulled down after the last page, the list starts again and pages on from page 2
        row(0);
        TestSupport.pullToRefresh(activity.findViewById(R.id.videoRefreshLayout));
        // Refresh brings back only the first page of nine rows, and one more footer load gives 14
        // again, so paging starts over instead of staying at its end.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 9);
        TestSupport.layout(activity);
        reachFooter();
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void tagLoadsItsVideosAndItsLaterPages() throws Exception {
        moreVideos();
        openVideoTab();
        // Page 2 of all videos is loaded first, so the tag's paging is shown to start from its own
        // first page.
        reachFooter();
        list.scrollToPosition(0);
        TestSupport.layout(activity);
        RecyclerView chips = row(0).findViewById(R.id.videoTagRecyclerview);
        // The chips are children of their own RecyclerView inside row 0, which is why the list is
        // scrolled back to its top first; child 1 is the second chip.
        chips.getChildAt(1).findViewById(R.id.tagTitle).performClick();
        // The tag has eight videos, two seeded and the six copies, so its first page has the same
        // nine-row shape and its second page holds three.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 9);
        TestSupport.layout(activity);
        assertEquals("Tur singkat ponsel lipat terbaru", title(1));
        assertEquals("Tips memilih ponsel untuk orang tua", title(2));
        reachFooter();
        // Ponsel page 2 follows: the last three Ponsel videos, and no footer
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Ponsel lama 2", title(8));
        assertEquals("Ponsel lama 0", title(10));
    }

    @Test
    public void tappingAVideoOpensItsDetailAndItsOptionIconItsSheet() {
        openVideoTab();
        NavController nav = activity.getNavController();
        // videoRoot opens detailFragment with the video's url as an argument; videoOption below
        // opens articleDialogFragment with the title, and its dialog offers Ke Video.
        row(1).findViewById(R.id.videoRoot).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.detailFragment, nav.getCurrentDestination().getId());
        assertEquals("https://www.news.example/video/201", nav.getCurrentBackStackEntry().getArguments().getString("url"));
        activity.onBackPressed();
        TestSupport.layout(activity);
        // Going back rebuilds the tab's view, so the RecyclerView is looked up again before use.
        list = activity.findViewById(R.id.videoRecyclerview);
        row(1).findViewById(R.id.videoOption).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.articleDialogFragment, nav.getCurrentDestination().getId());
        assertEquals("Sorotan gol timnas semalam", nav.getCurrentBackStackEntry().getArguments().getString("title"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Ke Video"));
    }

    @Test
    public void reselectingTheVideoTabScrollsToTheTop() {
        openVideoTab();
        // Moves the list down so the first visible row is past 0 before the tab is pressed again.
        row(6);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(manager.findFirstVisibleItemPosition() > 0);
        // Pressing the tab that is already selected scrolls the list back up; idling the main
        // looper for three seconds of clock lets the scroll and any posted steps finish.
        activity.findViewById(R.id.videoFragment).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.layout(activity);
        assertEquals(0, manager.findFirstVisibleItemPosition());
    }

    @Test
    public void failedLoadShowsErrorRowAndMessageAndPullToRefreshReloads() throws Exception {
        activity = TestSupport.launchMain(new Intent());
        RecyclerView forYou = activity.findViewById(R.id.forYouRecyclerView);
        TestSupport.idleUntil(() -> forYou.getAdapter().getItemCount() > 1);
        // The port is kept so the server can come back on the same address, which the app keeps
        // using after the stop.
        int port = URI.create(NewsServer.baseUrl()).getPort();
        NewsServer.stop();
        // With the server stopped, the tab's load fails and the list holds one row, itself a
        // TextView showing load_error.
        activity.findViewById(R.id.videoFragment).performClick();
        TestSupport.layout(activity);
        list = activity.findViewById(R.id.videoRecyclerview);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        TestSupport.layout(activity);
        assertEquals(activity.getString(R.string.load_error), ((TextView) row(0)).getText().toString());

        // Restarting on the same port and pulling to refresh loads the first page of nine rows
        // again.
        NewsServer.start(port);
        TestSupport.pullToRefresh(activity.findViewById(R.id.videoRefreshLayout));
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 9);
        TestSupport.layout(activity);
        assertEquals("Sorotan gol timnas semalam", title(1));
    }
}
