/*
 * Robolectric tests of the notification history screen, which is opened by clicking the toolbar
 * badge's container. Pushes reach the app through GridFirebaseMessagingService.onMessageReceived
 * and are stored in BookmarkDatabaseHelper under the "notif" type. Tests also seed that store
 * directly with toggleBookmark and a chosen timestamp, and launch drops entries older than two
 * days. The screen shows the history or the enable prompt depending on the "notificationstatus"
 * preference, and the enable button subscribes the token and device id that setUp stores.
 */
package com.grid.official.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Locale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.db.BookmarkDatabaseHelper;

import com.google.firebase.messaging.RemoteMessage;
import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;
import com.grid.official.firebase.GridFirebaseMessagingService;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationHistoryTest {
    /**
     * Used as the push uri and as seeded row urls; the detail destination must receive it
     * unchanged.
     */
    static final String URL = "https://www.news.example/read/101/pemerintah-umumkan-jadwal-libur-nasional-tahun-depan";

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
        TestSupport.prefs().edit().putString("tokenFirebase", "tok-1").putString("deviceId", "dev-1").apply();
    }

    private static void openHistory(MainActivity activity) {
        ((View) activity.findViewById(R.id.notifBadge).getParent()).performClick();
        TestSupport.layout(activity);
        // Asserting the destination makes a failed open stop here instead of at a later null view
        // lookup.
        assertEquals(R.id.notificationFragment, activity.getNavController().getCurrentDestination().getId());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsPushesOpensOneAndClearsTheBadge() {
        TestSupport.prefs().edit().putBoolean("notificationstatus", true).apply();
        MainActivity activity = TestSupport.launchMain(new Intent());
        Bundle data = new Bundle();
        data.putString("title", "Berita Utama");
        data.putString("body", "Jadwal libur nasional diumumkan");
        data.putString("uri", URL);
        data.putString("content_type", "01");
        // A RemoteMessage built from the Bundle is handed straight to a created service, bypassing
        // message delivery.
        Robolectric.buildService(GridFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        TestSupport.layout(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notifBadge).getVisibility());

        openHistory(activity);
        // Opening the history clears the badge.
        assertEquals(View.GONE, activity.findViewById(R.id.notifBadge).getVisibility());
        RecyclerView list = activity.findViewById(R.id.notificationRootRecyclerView);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Jadwal libur nasional diumumkan", text(row, R.id.articleListNotifTitle));
        // A push stored seconds ago shows a relative time; the 36-hour-old entry in
        // enableButtonSubscribesThenShowsTheList shows an absolute time ending in " WIB".
        assertTrue(text(row, R.id.articleListNotifDate).endsWith("detik yang lalu"));

        row.performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.detailFragment, activity.getNavController().getCurrentDestination().getId());
        Bundle args = activity.getNavController().getBackStackEntry(R.id.detailFragment).getArguments();
        assertEquals(URL, args.getString("url"));
        // "origin" marks the detail page as opened from the notification list.
        assertEquals("screen_notif", args.getString("origin"));
    }

    @Test
    public void pushesOlderThanTwoDaysGoAtLaunchWhateverTheDevicesDigits() {
        Locale locale = Locale.getDefault();
        // The default locale is switched to ar-EG so any digit-dependent date handling is
        // exercised; finally restores it so other tests keep theirs.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            String recent = "https://www.news.example/read/102/harga-cabai-turun-menjelang-panen-raya";
            BookmarkDatabaseHelper db = BookmarkDatabaseHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
            // 72 hours is past the two-day limit, so this entry is removed at launch; the one from
            // an hour ago stays.
            db.toggleBookmark(URL, URL, "Berita Utama", "Berita lama", System.currentTimeMillis() - 72L * 3600 * 1000, "", "notif");
            db.toggleBookmark(recent, recent, "Berita Utama", "Berita baru", System.currentTimeMillis() - 3600 * 1000, "", "notif");
            // Makes sure the launch is not treated as the first open of the app.
            TestSupport.prefs().edit().putBoolean("firstTimeOpenApps", false).apply();
            TestSupport.launchMain(new Intent());
            // Only the recent url is left under "notif".
            assertEquals(List.of(recent), db.getBookmarkUrls("notif"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void enableButtonSubscribesThenShowsTheList() {
        // 36 hours is inside the two-day limit, so the entry survives launch while being old
        // enough for the absolute date format.
        long dayAndHalfAgo = System.currentTimeMillis() - 36L * 3600 * 1000;
        BookmarkDatabaseHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .toggleBookmark(URL, URL, "Berita Utama", "Berita kemarin", dayAndHalfAgo, "", "notif");
        MainActivity activity = TestSupport.launchMain(new Intent());
        openHistory(activity);
        // With "notificationstatus" unset, the enable prompt is shown over the history.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notificationLayout).getVisibility());

        activity.findViewById(R.id.notificationBtnOn).performClick();
        // The preference turns true only after the server accepts the subscription.
        TestSupport.idleUntil(() -> TestSupport.prefs().getBoolean("notificationstatus", false));
        TestSupport.layout(activity);
        assertEquals("dev-1", NewsServer.pushTokens().get("tok-1"));
        // Once subscribed, the prompt hides and the seeded entry is listed.
        assertEquals(View.GONE, activity.findViewById(R.id.notificationLayout).getVisibility());
        RecyclerView list = activity.findViewById(R.id.notificationRootRecyclerView);
        assertEquals("Berita kemarin", text(list.getChildAt(0), R.id.articleListNotifTitle));
        assertTrue(text(list.getChildAt(0), R.id.articleListNotifDate).endsWith(" WIB"));
    }

    @Test
    public void emptyHistoryWithNotificationsOnShowsTheMessage() {
        TestSupport.prefs().edit().putBoolean("notificationstatus", true).apply();
        MainActivity activity = TestSupport.launchMain(new Intent());
        openHistory(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.notificationLayout).getVisibility());
        // Notifications on and nothing stored: the empty-history message shows instead of the
        // prompt.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.messageLayout).getVisibility());
    }

    @Test
    public void failedSubscribeShowsThePromptAgain() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        openHistory(activity);
        NewsServer.stop();
        activity.findViewById(R.id.notificationBtnOn).performClick();
        // The prompt hides right on the click, before the request has an answer.
        assertEquals(View.GONE, activity.findViewById(R.id.notificationLayout).getVisibility());
        // The failed request brings the prompt back and leaves the preference false.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.notificationLayout).getVisibility() == View.VISIBLE);
        assertEquals(false, TestSupport.prefs().getBoolean("notificationstatus", true));
    }
}
