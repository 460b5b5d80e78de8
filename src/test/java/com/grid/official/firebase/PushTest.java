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

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        BookmarkDatabaseHelper.instance = null;
        TestSupport.startServer();
        TestSupport.returningUser();
    }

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
        TestSupport.prefs().edit().putBoolean("notificationstatus", true).apply();
        MainActivity activity = TestSupport.launchMain(new Intent());
        View badge = activity.findViewById(R.id.notifBadge);
        assertEquals(View.GONE, badge.getVisibility());

        GridFirebaseMessagingService service = Robolectric.buildService(GridFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("Berita Utama", "Jadwal libur nasional diumumkan",
                "https://site.news.example/read/101", "01"));
        TestSupport.layout(activity);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Berita Utama", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Jadwal libur nasional diumumkan", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("detail", tap.getStringExtra("openPage"));
        assertEquals("https://site.news.example/read/101", tap.getStringExtra("uri"));

        assertEquals(Collections.singletonList("https://site.news.example/read/101"),
                BookmarkDatabaseHelper.getInstance(activity).getBookmarkUrls("notif"));
        assertTrue(TestSupport.prefs().getBoolean("badgeNotifStatus", false));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void pushWithNotificationsOffPostsNothing() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        GridFirebaseMessagingService service = Robolectric.buildService(GridFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("Berita Utama", "Isi", "https://site.news.example/read/101", "01"));
        TestSupport.layout(activity);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertTrue(BookmarkDatabaseHelper.getInstance(activity).getBookmarkUrls("notif").isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.notifBadge).getVisibility());
    }
}
