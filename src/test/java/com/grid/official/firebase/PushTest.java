/*
 * Feeds data messages straight into `GridFirebaseMessagingService.onMessageReceived` and checks
 * what comes out. The outputs checked are the posted notification, its tap intent, the URL kept
 * under "notif" in the bookmark database, the badge pref and the badge view. The
 * `notificationstatus` pref decides whether a message gets past the service at all. The last test
 * goes the other way and starts `MainActivity` with the kind of intent a tap produces. It then
 * checks which screen that intent routes to, both at launch and when it arrives through
 * `newIntent`.
 */
package com.grid.official.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.bookmark.db.BookmarkDatabaseHelper;

import com.google.firebase.messaging.RemoteMessage;
import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    /**
     * Only data fields are set, keyed "title", "body", "uri" and "content_type", so the app builds
     * the notification itself from them.
     */
    private static RemoteMessage push(String title, String body, String uri, String type) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("body", body);
        data.putString("uri", uri);
        data.putString("content_type", type);
        return new RemoteMessage(data);
    }

    @Test
    public void pushIsPostedStoredAndShowsBadge() {
        // The notification pref is turned on before launch; the test without it expects nothing at
        // all to happen.
        TestSupport.prefs().edit().putBoolean("notificationstatus", true).apply();
        MainActivity activity = TestSupport.launchMain(new Intent());
        View badge = activity.findViewById(R.id.notifBadge);
        assertEquals(View.GONE, badge.getVisibility());

        // The service is created through Robolectric and called directly, so no message delivery
        // is involved.
        GridFirebaseMessagingService service = Robolectric.buildService(GridFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("Berita Utama", "Jadwal libur nasional diumumkan",
                "https://site.news.example/read/101", "01"));
        TestSupport.layout(activity);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Berita Utama", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Jadwal libur nasional diumumkan", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The pending intent's saved intent is what a tap would send: type "01" with this read URL
        // gives the "detail" page.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("detail", tap.getStringExtra("openPage"));
        assertEquals("https://site.news.example/read/101", tap.getStringExtra("uri"));

        // Each posted push is also recorded under the "notif" key, which is what the badge reads
        // from.
        assertEquals(Collections.singletonList("https://site.news.example/read/101"),
                BookmarkDatabaseHelper.getInstance(activity).getBookmarkUrls("notif"));
        assertTrue(TestSupport.prefs().getBoolean("badgeNotifStatus", false));
        // The badge shows up on the already-running activity without it being relaunched.
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void pushWithNotificationsOffPostsNothing() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        GridFirebaseMessagingService service = Robolectric.buildService(GridFirebaseMessagingService.class).create().get();
        // `notificationstatus` is never set in this test, so the same message is dropped with no
        // notification, no record and no badge.
        service.onMessageReceived(push("Berita Utama", "Isi", "https://site.news.example/read/101", "01"));
        TestSupport.layout(activity);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertTrue(BookmarkDatabaseHelper.getInstance(activity).getBookmarkUrls("notif").isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.notifBadge).getVisibility());
    }

    @Test
    public void pushWithoutContentTypeIsPostedWithTheAppIcon() {
        TestSupport.prefs().edit().putBoolean("notificationstatus", true).apply();
        MainActivity activity = TestSupport.launchMain(new Intent());
        Bundle data = new Bundle();
        data.putString("title", "Berita Utama");
        // The message carries only a title, with no body, uri or content type.
        Robolectric.buildService(GridFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a content type, the notification still posts, under id 1, with the launcher icon
        // as its small icon.
        assertEquals(R.mipmap.ic_launcher, shadowOf(manager).getNotification(1).getSmallIcon().getResId());
    }

    @Test
    public void contentTypePicksWhatTheTapOpens() {
        TestSupport.prefs().edit().putBoolean("notificationstatus", true).apply();
        MainActivity activity = TestSupport.launchMain(new Intent());
        GridFirebaseMessagingService service = Robolectric.buildService(GridFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("A", "a", "https://site.news.example/a", "00"));
        // Type "01" with this URL gives "webview", while the first test got "detail" from "01"
        // with a read URL, so the uri also decides the result for this type.
        service.onMessageReceived(push("B", "b", "https://www.news.example/b", "01"));
        service.onMessageReceived(push("C", "c", "https://www.news.example/c", "02"));

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification ids 1, 2 and 3 follow arrival order, matching the `countPushNotif` counter
        // reaching 3 below.
        assertEquals("main", shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent().getStringExtra("openPage"));
        Intent web = shadowOf(shadowOf(manager).getNotification(2).contentIntent).getSavedIntent();
        assertEquals("webview", web.getStringExtra("openPage"));
        assertEquals("https://www.news.example/b", web.getStringExtra("uri"));
        Intent view = shadowOf(shadowOf(manager).getNotification(3).contentIntent).getSavedIntent();
        // Type "02" opens the URL outside the app, through a plain VIEW intent whose data is the
        // uri.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.news.example/c", view.getDataString());
        assertEquals(3, TestSupport.prefs().getInt("countPushNotif", 0));
        assertEquals(3, BookmarkDatabaseHelper.getInstance(activity).getBookmarkUrls("notif").size());
    }

    @Test
    public void tappedPushOpensDetailOrWebPage() {
        String url = "https://www.news.example/read/101/pemerintah-umumkan-jadwal-libur-nasional-tahun-depan";
        Intent tap = new Intent().putExtra("openPage", "detail").putExtra("uri", url);
        // `setup` runs the full launch, so the tap extras are handled as the activity starts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, tap).setup();
        MainActivity activity = controller.get();
        TestSupport.layout(activity);
        assertEquals(R.id.detailFragment, activity.getNavController().getCurrentDestination().getId());
        Bundle args = activity.getNavController().getBackStackEntry(R.id.detailFragment).getArguments();
        assertEquals(url, args.getString("url"));
        // Detail opened from a push is marked with the "kgnotif" origin.
        assertEquals("kgnotif", args.getString("origin"));

        // Pausing, delivering a new intent and resuming stands for a second tap while the app is
        // already open.
        controller.pause().newIntent(new Intent().putExtra("openPage", "webview").putExtra("uri", "https://www.news.example/tentang")).resume();
        TestSupport.layout(activity);
        assertEquals(R.id.webviewFragment, activity.getNavController().getCurrentDestination().getId());
        WebView web = activity.findViewById(R.id.webview);
        // The web screen loads the uri from the tap intent exactly as given.
        assertEquals("https://www.news.example/tentang", shadowOf(web).getLastLoadedUrl());
    }
}
