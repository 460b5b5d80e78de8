/*
 * Drives MainActivity as a returning user sees it, against a freshly started NewsServer: the start
 * destination, bottom navigation and toolbar items, the notification badge, the double back press,
 * the rate prompt and the anonymous visitor id. Every step that changes navigation or views is
 * followed by TestSupport.layout, which idles the main looper and lays out the window, so
 * assertions see the settled state. Preferences persist across launches within a test, which is
 * how launch counters and stored ids are checked over several launches.
 */
package com.grid.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void setUp() {
        // The server is started first so the base URL is set before any launch. returningUser then
        // marks onboarding done, stores a visitor id and turns the rate prompt off, so no test
        // meets those unless it clears the keys itself.
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    @Test
    public void mainStartsOnForYou() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        assertNotNull(activity.getNavController().getCurrentDestination());
        assertEquals(R.id.foryouFragment, activity.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void bottomNavSwitchesTabsOtherScreensHideItAndReselectGoesBackToTheTab() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottomNav);
        Menu toolbarMenu = ((Toolbar) activity.findViewById(R.id.mainToolbar)).getMenu();
        // On a tab root the header shows the logo and hides the screen title; the article list
        // further down swaps the two.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gridLogo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.screenTitle).getVisibility());
        // foryouFragment comes last, so the loop ends back on the start tab before the account
        // item is used.
        for (int tab : new int[] {R.id.discoveryFragment, R.id.videoFragment, R.id.foryouFragment}) {
            bottomNav.findViewById(tab).performClick();
            TestSupport.layout(activity);
            assertEquals(tab, activity.getNavController().getCurrentDestination().getId());
            assertEquals(View.VISIBLE, bottomNav.getVisibility());
            assertTrue(toolbarMenu.findItem(R.id.accountToolbar).isVisible());
            assertTrue(toolbarMenu.findItem(R.id.notificationToolbar).isVisible());
        }
        // the toolbar's account item opens a screen without the bottom nav
        toolbarMenu.performIdentifierAction(R.id.accountToolbar, 0);
        TestSupport.layout(activity);
        assertEquals(R.id.accountFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals(View.GONE, bottomNav.getVisibility());
        // the article list keeps it and shows its title in the header
        Bundle args = new Bundle();
        args.putString("url", "trending");
        // With url "trending" the header title asserted below is "Trending".
        activity.getNavController().navigate(R.id.articleListFragment, args);
        TestSupport.layout(activity);
        assertEquals(View.VISIBLE, bottomNav.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gridLogo).getVisibility());
        assertEquals("Trending", ((TextView) activity.findViewById(R.id.screenTitle)).getText().toString());
        // reselecting the tab goes back to its root
        bottomNav.findViewById(R.id.foryouFragment).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.foryouFragment, activity.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void notificationBadgeFollowsTheStoredFlag() {
        // The flag is stored before launch so that the first layout already shows the badge.
        TestSupport.prefs().edit().putBoolean("badgeNotifStatus", true).commit();
        MainActivity activity = TestSupport.launchMain(new Intent());
        // The bell is the menu item's action view, so it is clicked as a view rather than through
        // the menu item.
        View bell = ((Toolbar) activity.findViewById(R.id.mainToolbar)).getMenu()
                .findItem(R.id.notificationToolbar).getActionView();
        assertEquals(View.VISIBLE, bell.findViewById(R.id.notifBadge).getVisibility());
        // opening the notifications clears the flag and hides the badge
        bell.performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.notificationFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals(View.GONE, bell.findViewById(R.id.notifBadge).getVisibility());
        assertFalse(TestSupport.prefs().getBoolean("badgeNotifStatus", true));
    }

    @Test
    public void backOnForYouAsksFirstAndLeavesOnASecondPressWithinTwoSeconds() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        // The first press only shows the back_pressed snackbar and keeps the activity open.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_pressed), TestSupport.snackbarText(activity));
        assertFalse(activity.isFinishing());
        // after 2 s the first press counts no more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Because the press 2000 ms earlier no longer counts, this press starts a new pair; the
        // immediate press after it finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratePromptCountsLaunchesAndDoublesItsInterval() {
        // returningUser set googlePlayisRated to true, which turns the prompt off, so it is
        // removed here.
        TestSupport.prefs().edit().remove("googlePlayisRated").commit();
        TestSupport.launchMain(new Intent());
        // A single launch counts 1 in googlePlayRate and shows no dialog yet.
        assertEquals(1, TestSupport.prefs().getInt("googlePlayRate", 0));
        assertNull(ShadowDialog.getLatestDialog());
        // the 4th launch asks; "later" does nothing
        TestSupport.prefs().edit().putInt("googlePlayRate", 3).commit();
        MainActivity activity = TestSupport.launchMain(new Intent());
        clickRateDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(8, TestSupport.prefs().getInt("googlePlayInterval", 0));
        assertEquals(0, TestSupport.prefs().getInt("googlePlayRate", -1));
        assertFalse(TestSupport.prefs().getBoolean("googlePlayisRated", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // 8 launches later it asks again; agreeing opens the store
        TestSupport.prefs().edit().putInt("googlePlayRate", 7).commit();
        activity = TestSupport.launchMain(new Intent());
        clickRateDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(16, TestSupport.prefs().getInt("googlePlayInterval", 0));
        assertTrue(TestSupport.prefs().getBoolean("googlePlayisRated", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Agreeing opens the googleplay_market_link string with ACTION_VIEW.
        assertEquals(activity.getString(R.string.googleplay_market_link), store.getDataString());
    }

    @Test
    public void freshInstallGetsOneAnonymousIdFromTheServer() {
        // Removing userId makes this a fresh install, so the launch asks NewsServer for a visitor
        // id and stores the answer.
        TestSupport.prefs().edit().remove("userId").commit();
        TestSupport.launchMain(new Intent());
        TestSupport.idleUntil(() -> !TestSupport.prefs().getString("userId", "").isEmpty());
        // The server's list of issued ids must hold exactly the stored one, so one launch made
        // exactly one request.
        assertEquals(NewsServer.store().visitorIds(), java.util.List.of(TestSupport.prefs().getString("userId", "")));
        // a later launch asks for none
        TestSupport.launchMain(new Intent());
        // No condition marks that nothing happens, so the looper runs for one second of wall time
        // before the ids are counted again.
        long until = System.currentTimeMillis() + 1000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > until);
        assertEquals(1, NewsServer.store().visitorIds().size());
    }

    @Test
    public void anonymousIdIsAskedAgainAfterAFailedRequest() {
        TestSupport.prefs().edit().remove("userId").commit();
        // This overrides the base URL that setUp set, pointing it where no server answers, so the
        // id request fails and userId stays empty.
        System.setProperty("grid.api.base", "http://127.0.0.1:1/");
        TestSupport.launchMain(new Intent());
        long until = System.currentTimeMillis() + 1000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > until);
        assertEquals("", TestSupport.prefs().getString("userId", ""));
        // Restarting the server sets the base URL again on a fresh store. Because no id was
        // stored, the next launch must ask again, and the server then counts exactly one id.
        TestSupport.startServer();
        TestSupport.launchMain(new Intent());
        TestSupport.idleUntil(() -> !TestSupport.prefs().getString("userId", "").isEmpty());
        assertEquals(1, NewsServer.store().visitorIds().size());
    }

    private static void clickRateDialog(int button) {
        // The prompt is taken as the latest dialog Robolectric recorded. The looper is idled after
        // the click so that work the button posts is done before the test checks preferences and
        // started activities.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
