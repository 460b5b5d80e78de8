/*
 * Tests MainActivity's account screen, opened through the toolbar's account item, for a returning
 * user against a fresh NewsServer. openAccount keeps the ActivityController, so a test can pick up
 * the recreated activity after a night-mode change. click, shown and destination read the current
 * activity field, which must be refreshed after that recreation. The tests cover logged-out
 * entries and their pages, the logged-in user box and logout, a logout that completes after
 * leaving, the update alert, the theme dialog and the about page.
 */
package com.grid.official.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private MainActivity activity;
    /**
     * Kept so that the recreated activity can be fetched after a night-mode change; the activity
     * field alone would still point at the old instance.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    private void openAccount() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        activity = controller.get();
        TestSupport.layout(activity);
        // The account item is clicked through the options menu, and layout then lets the
        // navigation settle.
        shadowOf(activity).clickMenuItem(R.id.accountToolbar);
        TestSupport.layout(activity);
    }

    private int destination() {
        // Throws NullPointerException if there is no current destination, so callers use it only
        // after openAccount.
        return activity.getNavController().getCurrentDestination().getId();
    }

    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        TestSupport.layout(activity);
    }

    @Test
    public void loggedOutEntriesOpenTheirPages() {
        openAccount();
        assertEquals(View.VISIBLE, shown(R.id.accountLoginButton));
        assertEquals(View.VISIBLE, shown(R.id.createAccount));
        assertEquals(View.GONE, shown(R.id.accountUserBox));
        assertEquals(View.GONE, shown(R.id.accountLogout));
        // entries and pages are parallel arrays: entry i must open page i. fontsize is last, so
        // its detailFragment is not popped inside the loop and its origin argument can be checked
        // after it.
        int[] entries = {R.id.bookmark, R.id.interest, R.id.aboutApp, R.id.accountSetAppTheme, R.id.fontsize};
        int[] pages = {R.id.bookmarkFragment, R.id.interestHolderFragment, R.id.aboutUsFragment, R.id.appThemeDialogFragment,
            R.id.detailFragment};
        for (int i = 0; i < entries.length; i++) {
            click(entries[i]);
            assertEquals(pages[i], destination());
            if (i < entries.length - 1) {
                activity.getNavController().popBackStack();
                TestSupport.layout(activity);
            }
        }
        assertEquals("font_size", activity.getNavController().getCurrentBackStackEntry().getArguments().getString("origin"));
        activity.getNavController().popBackStack();
        TestSupport.layout(activity);
        click(R.id.report);
        // The mail intent is carried in EXTRA_INTENT of the intent the activity started, so it is
        // unwrapped before checking.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }

    @Test
    public void loggedInShowsTheUserAndLogoutClearsIt() {
        // The name is stored in lower case and must appear title-cased in the account_name string.
        TestSupport.prefs().edit().putBoolean("loginStatus", true).putBoolean("googleLogin", true).putString("userId", "1001")
                .putString("userName", "sari pembaca").putString("userEmail", "sari@example.com")
                .putString("userPP", NewsServer.baseUrl() + "img/avatar-1001.png").apply();
        openAccount();
        assertEquals(View.VISIBLE, shown(R.id.accountUserBox));
        assertEquals(View.GONE, shown(R.id.accountLoginButton));
        assertEquals(activity.getString(R.string.account_name, "Sari Pembaca"),
                ((TextView) activity.findViewById(R.id.accountUsername)).getText().toString());
        assertEquals("sari@example.com", ((TextView) activity.findViewById(R.id.accountUserEmail)).getText().toString());
        // The avatar loads asynchronously from the server's img path, so the test waits for the
        // drawable.
        TestSupport.idleUntil(() -> ((ImageView) activity.findViewById(R.id.accountUserImage)).getDrawable() != null);

        // Logout asks for confirmation first. The positive button clears the login flags and
        // stores an empty string as the email rather than removing it, as the null default below
        // shows.
        click(R.id.accountLogout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.layout(activity);
        assertFalse(TestSupport.prefs().getBoolean("loginStatus", true));
        assertEquals("", TestSupport.prefs().getString("userEmail", null));
        assertFalse(TestSupport.prefs().getBoolean("googleLogin", true));
        assertEquals(View.GONE, shown(R.id.accountUserBox));
        assertEquals(View.VISIBLE, shown(R.id.accountLoginButton));
        assertEquals(View.VISIBLE, shown(R.id.createAccount));
    }

    @Test
    public void googleLogoutThatEndsAfterLeavingStillLogsOut() {
        TestSupport.prefs().edit().putBoolean("loginStatus", true).putBoolean("googleLogin", true).putString("userId", "1001")
                .putString("userName", "sari pembaca").putString("userEmail", "sari@example.com").apply();
        openAccount();
        click(R.id.accountLogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The user goes back at once; the sign-out completes after that
        activity.getNavController().popBackStack();
        // Running the pending transactions makes the pop complete now, so the fragment is gone
        // before the sign-out result is handled.
        activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().executePendingTransactions();
        TestSupport.layout(activity);
        assertFalse(TestSupport.prefs().getBoolean("loginStatus", true));
        assertFalse(TestSupport.prefs().getBoolean("googleLogin", true));
        // Reopening the account must show the logged-out state built from preferences on a new
        // fragment.
        shadowOf(activity).clickMenuItem(R.id.accountToolbar);
        TestSupport.layout(activity);
        assertEquals(View.VISIBLE, shown(R.id.accountLoginButton));
        assertEquals(View.GONE, shown(R.id.accountLogout));
    }

    @Test
    public void updateAlertShowsOnTheNextVisit() {
        // No version is known yet (an earlier test's update check may have stored one)
        TestSupport.prefs().edit().remove("appsVersion").commit();
        openAccount();
        assertEquals(View.GONE, shown(R.id.update_alert));
        // The version from the server is stored and shown the next time the account opens
        TestSupport.idleUntil(() -> TestSupport.prefs().contains("appsVersion"));
        activity.getNavController().popBackStack();
        shadowOf(activity).clickMenuItem(R.id.accountToolbar);
        TestSupport.layout(activity);
        assertEquals(View.VISIBLE, shown(R.id.update_alert));
    }

    @Test
    public void themeDialogStoresAndAppliesTheChoice() {
        openAccount();
        // radios, modes and labels are parallel, and the stored darkModeStatus is 2 - i: radio_2
        // stores 2 for night yes, radio_1 stores 1 for night no, radio_0 stores 0 for follow
        // system. Each choice differs from the one before, so every step changes the night mode.
        int[] radios = {R.id.theme_radio_2, R.id.theme_radio_1, R.id.theme_radio_0};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
        int[] labels = {R.string.darkmode, R.string.lightmode, R.string.system_ui};
        for (int i = 0; i < radios.length; i++) {
            click(R.id.accountSetAppTheme);
            // The dialog is the second fragment in the nav host's child manager, after the account
            // fragment it was opened from.
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getFragments().get(1);
            ((RadioButton) dialog.requireView().findViewById(radios[i])).setChecked(true);
            TestSupport.layout(activity);
            // a new night mode recreates the activity
            activity = controller.get();
            TestSupport.layout(activity);
            // -5 is the default so that a missing key fails the check.
            assertEquals(2 - i, TestSupport.prefs().getInt("darkModeStatus", -5));
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
            assertEquals(R.id.accountFragment, destination());
            assertEquals(activity.getString(labels[i]), ((TextView) activity.findViewById(R.id.accountCurrentAppTheme)).getText().toString());
        }
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPolicy() {
        openAccount();
        click(R.id.aboutApp);
        assertEquals("1.2.0", ((TextView) activity.findViewById(R.id.appVersion)).getText().toString());
        click(R.id.privacypolicy);
        assertEquals(R.id.webviewFragment, destination());
        // The privacy policy opens in the app's webview destination with the channel argument
        // privacypolicy.
        assertEquals("privacypolicy", activity.getNavController().getCurrentBackStackEntry().getArguments().getString("channel"));
    }
}
