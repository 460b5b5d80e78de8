/*
 * Checks app start: the Application's onCreate installs the shared preferences into AppPrefs and
 * maps the stored darkModeStatus to AppCompat's default night mode. SplashActivity, for a
 * returning user, finishes itself and forwards to MainActivity. startedBySplash runs the splash
 * through its full lifecycle and then reads the one intent it started from Robolectric's shadow.
 */
package com.grid.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDelegate;

import com.grid.official.splashscreen.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.error.AppPrefs;

/** App start (GridComApp) and splash routing; a first-time user's way to onboarding is in StartAppTest. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartSetsPreferencesAndAppliesNightMode() {
        GridComApp app = (GridComApp) RuntimeEnvironment.getApplication();
        assertSame(TestSupport.prefs(), AppPrefs.preferences);
        // stored darkModeStatus -> default night mode; an unknown value leaves it as it was
        int[][] cases = {{0, -1}, {1, 1}, {2, 2}, {7, 2}};
        for (int[] c : cases) {
            TestSupport.prefs().edit().putInt("darkModeStatus", c[0]).commit();
            // onCreate is called again by hand so that each stored value is read afresh into the
            // default night mode.
            app.onCreate();
            assertEquals("darkModeStatus " + c[0], c[1], AppCompatDelegate.getDefaultNightMode());
        }
    }

    @Test
    public void returningUserGoesToMainWithTheLinkOrThePageAsked() {
        TestSupport.prefs().edit().putBoolean("onboardingstatus", false).commit();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.news.example/read/1"));
        view.putExtra("openPage", "detail");
        Intent next = startedBySplash(view);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.news.example/read/1", next.getDataString());
        // A view link is passed on as action and data only; the openPage extra of the incoming
        // intent is dropped, so getExtras is null.
        assertEquals(null, next.getExtras());

        // An intent with no action and only extras is forwarded with its openPage and uri extras
        // copied onto the MainActivity intent.
        Intent push = new Intent().putExtra("openPage", "detail").putExtra("uri", "https://www.news.example/read/2");
        next = startedBySplash(push);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("detail", next.getStringExtra("openPage"));
        assertEquals("https://www.news.example/read/2", next.getStringExtra("uri"));
    }

    private static Intent startedBySplash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The splash routes and finishes during setup, so the started intent can be read only
        // after setup has returned.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }
}
