/*
 * Robolectric tests that open the article list screen in MainActivity against a local news server
 * and check the rows and app bar title it shows. The static helpers are meant to be chained: open
 * navigates with a url and channel, then waits until at least one row is laid out, so list, titles
 * and appBarTitle can read the screen right away. Each test gets a fresh server and user state
 * from setUp before it launches the activity.
 */
package com.grid.official.articlelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;
import com.grid.official.discovery.DiscoveryTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-mdpi")
public class ArticleListTest {

    @Before
    public void setUp() {
        // Runs before every test, so a test that stops the server does not affect the next one.
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    /** Opens the article list for url as the app's screens do (navigateToArticleList). */
    static MainActivity open(MainActivity activity, String url, String channel) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("channel", channel);
        // Same action and argument keys the app's own screens use, so the list is reached as it
        // would be from a real screen.
        activity.getNavController().navigate(R.id.navigateToArticleList, args);
        // Layout runs on every check because RecyclerView gets its children only after a layout
        // pass. Waiting on the child count means open suits only urls that produce at least one
        // row, or the error row.
        TestSupport.idleUntil(() -> {
            TestSupport.layout(activity);
            return list(activity).getChildCount() > 0;
        });
        return activity;
    }

    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.articleListRecyclerView);
    }

    static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = list(activity);
        // Walks adapter positions, not laid-out children, and TestSupport.row brings each position
        // into view, so rows beyond the screen are read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = TestSupport.row(activity, list, i);
            TextView title = holder.itemView.findViewById(R.id.articleListTypeOneTitle);
            // The error row has no articleListTypeOneTitle; its item view is itself a TextView, so
            // its own text is used instead.
            titles.add(title == null ? ((TextView) holder.itemView).getText().toString() : title.getText().toString());
        }
        return titles;
    }

    static String appBarTitle(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.screenTitle)).getText().toString();
    }

    @Test
    public void listsLoadTheirUrlWithTheAppBarTitleByTheRule() {
        // Signing in before launch means the activity starts with a user id to send.
        DiscoveryTest.logIn();
        MainActivity activity = TestSupport.launchMain(new Intent());
        open(activity, "minat", "");
        assertEquals("Mungkin Kamu Sukai", appBarTitle(activity));
        // the signed-in user's id is sent: only articles of the followed categories 1, 3 and source 13
        assertEquals(Arrays.asList("Pemerintah umumkan jadwal libur nasional tahun depan",
                "Ponsel lipat murah mulai masuk pasar Indonesia", "KPU mulai verifikasi data pemilih baru",
                "Startup logistik dapat pendanaan seri B", "Cara memilih ponsel untuk orang tua"), titles(activity));

        open(activity, "topstories", "");
        assertEquals("Top Stories", appBarTitle(activity));
        // Only the count is checked here, because the titles depend on the seeded data.
        assertEquals(3, list(activity).getAdapter().getItemCount());
        open(activity, "trending", "");
        assertEquals("Trending", appBarTitle(activity));
        assertEquals("Timnas menang 2-0 pada laga uji coba", titles(activity).get(2));
        // For a source list the channel given by the caller becomes the title, here "Arena".
        open(activity, "source?id=14", "Arena");
        assertEquals("Arena", appBarTitle(activity));
        assertEquals(3, list(activity).getAdapter().getItemCount());
        open(activity, "search?q=ponsel", "");
        assertEquals(2, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void aGuestsListHasNoUserIdAndAPathGivesItsLastPartAsTitle() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        open(activity, "minat", "");
        // Sending no user id gives all 12 rows, where the signed-in user above got only 5.
        assertEquals(12, list(activity).getAdapter().getItemCount());
        // The title comes from the path, not the channel: "tag/harga-pangan" gives the last part
        // "harga-pangan", which is shown as "Harga pangan" with the hyphen as a space and the
        // first letter in capitals.
        open(activity, "tag/harga-pangan", "Pangan");
        assertEquals("Harga pangan", appBarTitle(activity));
    }

    @Test
    public void refreshLoadsAgainAndAFailedLoadShowsTheErrorRow() {
        MainActivity activity = open(TestSupport.launchMain(new Intent()), "category?id=2", "Ekonomi");
        assertEquals(3, list(activity).getAdapter().getItemCount());
        // With the server stopped, the refresh below must fail.
        NewsServer.stop();
        TestSupport.pullToRefresh(activity.findViewById(R.id.articleListSwipeRefreshLayout));
        // The three article rows are replaced by one row, the error row.
        TestSupport.idleUntil(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(activity.getString(R.string.load_error)), titles(activity));
        // A failed load must also stop the refresh spinner.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.articleListSwipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void rowOpensTheDetailAndItsOptionIconTheOptionsSheet() {
        MainActivity activity = open(TestSupport.launchMain(new Intent()), "source?id=11", "Warta Kota");
        // getChildAt(0) is the first laid-out row, which is position 0 only because the list has
        // not been scrolled.
        list(activity).getChildAt(0).findViewById(R.id.articleListTypeOneOption).performClick();
        TestSupport.layout(activity);
        // The option sheet gets the article's data as navigation arguments, read from the current
        // back stack entry.
        Bundle args = activity.getNavController().getCurrentBackStackEntry().getArguments();
        assertEquals(R.id.articleDialogFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals("Pemerintah umumkan jadwal libur nasional tahun depan", args.getString("title"));

        // Back to the list, so the same first row can be clicked on its body this time.
        activity.getNavController().popBackStack();
        TestSupport.layout(activity);
        list(activity).getChildAt(0).findViewById(R.id.articleListTypeOneRoot).performClick();
        TestSupport.layout(activity);
        args = activity.getNavController().getCurrentBackStackEntry().getArguments();
        assertEquals(R.id.detailFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals("https://www.news.example/read/101/pemerintah-umumkan-jadwal-libur-nasional-tahun-depan", args.getString("url"));
        // The list passes a single space as origin, the same value DetailTest.open uses for an
        // ordinary opening.
        assertEquals(" ", args.getString("origin"));
    }
}
