/*
 * Robolectric tests that launch MainActivity against a local news server and check the analytics
 * events the app logs. A shadow of FirebaseAnalytics copies each event's parameters into a static
 * list, tags the copy with the event name, and then forwards to the real method so the SDK still
 * sees the call. last() searches that list from the newest entry for a matching event. setUp
 * clears the list and starts the server before each test launches the activity.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;

import java.util.ArrayList;
import java.util.List;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Events are read where the app hands them to the real FirebaseAnalytics.logEvent, which still runs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsTest.LoggedEvents.class, instrumentedPackages = "com.google.firebase.analytics")
public class AnalyticsTest {

    @Implements(FirebaseAnalytics.class)
    public static class LoggedEvents {
        /**
         * Static, so it outlives each shadow instance and must be cleared before every test, as
         * setUp does.
         */
        static final List<Bundle> EVENTS = new ArrayList<>();
        @RealObject FirebaseAnalytics real;

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Copying keeps the stored parameters fixed even if the caller changes params
            // afterward. It also adds the event name without touching the caller's bundle.
            Bundle copy = new Bundle(params);
            copy.putString("event", name);
            EVENTS.add(copy);
            // @Direct makes the reflector call the real logEvent instead of this shadow, which
            // would otherwise call itself again.
            reflector(Real.class, real).logEvent(name, params);
        }
    }

    @ForType(FirebaseAnalytics.class)
    interface Real {
        @Direct
        void logEvent(String name, Bundle params);
    }

    @Before
    public void setUp() {
        LoggedEvents.EVENTS.clear();
        // The server must be running before any test launches MainActivity. A test may still stop
        // it later, as the failure test does.
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    private static Bundle last(String event, String key, String value) {
        // Searching backward returns the newest match, so an older event with the same value does
        // not hide a later one. With no match, the error lists every logged event.
        for (int i = LoggedEvents.EVENTS.size() - 1; i >= 0; i--) {
            Bundle b = LoggedEvents.EVENTS.get(i);
            if (event.equals(b.getString("event")) && value.equals(b.getString(key))) {
                return b;
            }
        }
        throw new AssertionError(event + " " + value + " not logged: " + LoggedEvents.EVENTS);
    }

    @Test
    public void screensLogOpenScreenAndDetailActionsWithTheUser() {
        // apply() updates the in-memory preferences at once, so the activity launched next already
        // sees this user.
        TestSupport.prefs().edit().putString("userId", "1001").putString("userVendor", "kompasid").apply();
        String url = "https://www.news.example/read/101/pemerintah-umumkan-jadwal-libur-nasional-tahun-depan";
        MainActivity activity = TestSupport.launchMain(new Intent().putExtra("openPage", "detail").putExtra("uri", url));
        // Both the detail screen and the Untukmu feed must log openScreen. Their order does not
        // matter, because last() matches by screen_name.
        Bundle opened = last("openScreen", "screen_name", "Detail Article");
        assertEquals("1001", opened.getString("kmp_uid"));
        assertEquals("kompasid", opened.getString("kmp_lgn"));
        last("openScreen", "screen_name", "Untukmu");

        // The share action exists only after the detail loads, so the test waits until the view
        // can be found.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.shareAction) != null);
        activity.findViewById(R.id.shareAction).performClick();
        Bundle action = last("actionInDetail", "user_action", "Click Share");
        assertEquals("1001", action.getString("kmp_uid"));
        assertEquals("kompasid", action.getString("kmp_lgn"));
    }

    @Test
    public void failedCallIsLoggedForAnAnonymousUser() {
        TestSupport.prefs().edit().putString("userId", "").apply();
        // With the server stopped, the app's first API call fails, which should log
        // apiCallFailure.
        NewsServer.stop();
        TestSupport.launchMain(new Intent());
        // The failure arrives asynchronously, so the test waits until any apiCallFailure event
        // appears before reading it.
        TestSupport.idleUntil(() -> LoggedEvents.EVENTS.stream().anyMatch(b -> "apiCallFailure".equals(b.getString("event"))));
        Bundle failure = last("apiCallFailure", "screen_name", "MainActivity");
        // Matching on the prefix ties the failed request to the test server without depending on
        // which endpoint was called.
        assertTrue(failure.getString("error_url").startsWith(NewsServer.baseUrl()));
        assertEquals("", failure.getString("kmp_uid"));
        assertEquals("no login", failure.getString("kmp_lgn"));
    }
}
