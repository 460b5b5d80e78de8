/*
 * Robolectric tests drive push-notification subscription against the local news server in two
 * ways: a token refresh on the messaging service, and the notification switch on the account
 * screen. setUp starts the server and sets up a returning user. Each test then seeds the
 * preferences that hold the token, device id and "notificationstatus", acts, and polls with
 * TestSupport.idleUntil until the background request's outcome shows in preferences or in
 * NewsServer.pushTokens(). That map goes from a token to the device id it was registered with, so
 * a subscribe adds an entry and an unsubscribe removes it.
 */
package com.grid.official.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import app.error.AppPrefs;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;

import kotlin.Unit;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    /**
     * Clicks the account toolbar entry and lays out the activity so the notification switch exists
     * before it is looked up; MainActivity must already be launched.
     */
    private static SwitchMaterial openAccountSwitch(MainActivity activity) {
        activity.findViewById(R.id.accountToolbar).performClick();
        TestSupport.layout(activity);
        return activity.findViewById(R.id.notification);
    }

    @Test
    public void newTokenIsStoredAndSubscribedAgain() {
        // The device id is taken from the secure "android_id" setting, so seeding it here makes
        // the stored deviceId predictable.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "dev-7");
        // With notifications already on, a new token is expected to be registered with the server
        // again, not only stored.
        TestSupport.prefs().edit().putBoolean("notificationstatus", true).apply();
        TestSupport.launchMain(new Intent());

        // onNewToken is called directly on a created service instead of arriving through message
        // delivery.
        Robolectric.buildService(GridFirebaseMessagingService.class).create().get().onNewToken("tok-7");

        assertEquals("dev-7", TestSupport.prefs().getString("deviceId", ""));
        assertEquals("tok-7", TestSupport.prefs().getString("tokenFirebase", ""));
        // Registration runs in the background, so the test polls until the server maps the token
        // to the device id.
        TestSupport.idleUntil(() -> "dev-7".equals(NewsServer.pushTokens().get("tok-7")));
    }

    @Test
    public void accountSwitchSubscribesAndUnsubscribes() {
        TestSupport.prefs().edit().putString("tokenFirebase", "tok-1").putString("deviceId", "dev-1").apply();
        MainActivity activity = TestSupport.launchMain(new Intent());
        SwitchMaterial notification = openAccountSwitch(activity);
        // The switch starts off because "notificationstatus" was never set.
        assertFalse(notification.isChecked());

        notification.performClick();
        // The preference flips only after the subscribe request succeeds, so the test waits on it
        // instead of on the switch.
        TestSupport.idleUntil(() -> TestSupport.prefs().getBoolean("notificationstatus", false));
        assertEquals("dev-1", NewsServer.pushTokens().get("tok-1"));

        notification.performClick();
        TestSupport.idleUntil(() -> !TestSupport.prefs().getBoolean("notificationstatus", true));
        // An empty map shows that the unsubscribe removed the token.
        assertTrue(NewsServer.pushTokens().isEmpty());
    }

    @Test
    public void unreachableServerKeepsNotificationsOffOrOn() {
        TestSupport.prefs().edit().putString("tokenFirebase", "tok-1").putString("deviceId", "dev-1").apply();
        MainActivity activity = TestSupport.launchMain(new Intent());
        SwitchMaterial notification = openAccountSwitch(activity);
        // The server is stopped after the screen is built, so every toggle's request fails.
        NewsServer.stop();

        // A failed request sets the preference to the state the switch had before the click. The
        // first click turns the switch on, fails, and ends false; the second turns it off, fails,
        // and ends true.
        TestSupport.prefs().edit().putBoolean("notificationstatus", true).apply();
        notification.performClick();
        TestSupport.idleUntil(() -> !TestSupport.prefs().getBoolean("notificationstatus", true));

        notification.performClick();
        TestSupport.idleUntil(() -> TestSupport.prefs().getBoolean("notificationstatus", false));
    }

    @Test
    public void refusedUnsubscribeKeepsNotificationsOn() {
        TestSupport.prefs().edit().putString("tokenFirebase", "tok-1").putString("deviceId", "dev-1")
                .putBoolean("notificationstatus", true).apply();
        MainActivity activity = TestSupport.launchMain(new Intent());
        SwitchMaterial notification = openAccountSwitch(activity);
        List<Boolean> told = new ArrayList<>();
        // notificationStatusCallback is static and so outlives the test; it records each reported
        // status and is reset in finally.
        AppPrefs.notificationStatusCallback = status -> {
            told.add(status);
            return Unit.INSTANCE;
        };
        // Only the unsubscribe path answers 500; other requests still succeed.
        NewsServer.fail("push/unsubscribe", 500);
        try {
            notification.performClick();
            // The test waits for the callback, because the preference stays unchanged here and
            // cannot signal completion.
            TestSupport.idleUntil(() -> !told.isEmpty());
        } finally {
            AppPrefs.notificationStatusCallback = null;
        }
        // Exactly one report, true: the refused unsubscribe keeps notifications on.
        assertEquals(List.of(true), told);
        assertTrue(TestSupport.prefs().getBoolean("notificationstatus", false));
    }
}
