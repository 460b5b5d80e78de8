/*
 * Runs Robolectric tests of first-run onboarding: the four-page pager, the category and source
 * steps, saving, skipping, and logging in from inside the flow. Each test begins through start(),
 * which runs SplashActivity and launches ObActivity with the intent the splash screen started.
 * This makes the flow open the way it does for a first-time user. The helpers click with a layout
 * pass, walk to the category step, find grid rows by title and confirm dialogs. Progress is
 * checked through the nav controller of the activity's host, the shared preferences and
 * NewsServer's records of follows and push tokens.
 */
package com.grid.official.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;
import com.grid.official.onboarding.source.SourceFragment;
import com.grid.official.splashscreen.SplashActivity;

import app.onboarding.ui.NotificationOnboardingFragment;
import app.onboarding.ui.WelcomeOneFragment;
import app.onboarding.ui.WelcomeThreeFragment;
import app.onboarding.ui.WelcomeTwoFragment;

import java.util.Arrays;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Replaced on every start(), so a test that restarts the flow must fetch views again from the
     * new activity.
     */
    private ObActivity activity;

    @Before
    public void setUp() {
        TestSupport.startServer();
        start();
    }

    /** A first-time user: the splash screen sends them to onboarding. */
    private void start() {
        // SplashActivity is only set up; its next started intent builds ObActivity, so whatever
        // the splash screen puts in that intent reaches onboarding.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        activity = Robolectric.buildActivity(ObActivity.class, next).setup().get();
        TestSupport.layout(activity);
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private int destination() {
        return nav().getCurrentDestination().getId();
    }

    /**
     * Without the layout pass after the click, views of the page or destination that the click
     * opened would not be found yet.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        TestSupport.layout(activity);
    }

    /** The pager's next button, four times, leads to the category step. */
    private RecyclerView toCategory() {
        for (int i = 0; i < 4; i++) {
            click(R.id.next);
        }
        RecyclerView grid = activity.findViewById(R.id.categoryRecyclerView);
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() > 1);
        TestSupport.layout(activity);
        return grid;
    }

    /**
     * Searches only rows attached to the grid, so the title must be laid out on screen; rows
     * without a title view, such as the header, are passed over by the null check.
     */
    private View row(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.title);
            if (text != null && text.getText().toString().equals(title)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private void pressDialogOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.layout(activity);
    }

    /**
     * Sets only loginStatus and userId "1001", which is the seed user whose follows NewsServer
     * records.
     */
    private void loggedIn() {
        TestSupport.prefs().edit().putBoolean("loginStatus", true).putString("userId", "1001").apply();
    }

    /**
     * Returns null when nothing was started; the tests use this to show that a refused save did
     * not leave the screen.
     */
    private String startedActivity() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The button text changes after the first page, and only the fourth click leaves
     * obMainFragment.
     */
    @Test
    public void pagerShowsFourPagesAndNextLeadsToCategory() {
        ViewPager2 pager = activity.findViewById(R.id.vp_onboarding);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        TextView button = activity.findViewById(R.id.next);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(4, tabs.getTabCount());
        assertEquals(activity.getString(R.string.lets_start), button.getText().toString());
        click(R.id.next);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Lanjutkan", button.getText().toString());
        click(R.id.next);
        click(R.id.next);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(R.id.obMainFragment, destination());
        click(R.id.next);
        assertEquals(R.id.categoryFragment, destination());
    }

    @Test
    public void skipLinksOfTheLaterPagesGoToCategory() {
        Class<?>[] pages = {WelcomeOneFragment.class, WelcomeTwoFragment.class, WelcomeThreeFragment.class,
                NotificationOnboardingFragment.class};
        // Page 0 is left out; for pages 1 to 3 the flow restarts, then advances that many pages.
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which equals
        // its position here, so pages[page] is the expected class.
        for (int page = 1; page <= 3; page++) {
            start();
            for (int i = 0; i < page; i++) {
                click(R.id.next);
            }
            // The activity's primary navigation fragment is the nav host; its primary child is the
            // main onboarding fragment that owns the pager.
            Fragment main = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            Fragment shown = main.getChildFragmentManager().findFragmentByTag("f" + page);
            assertEquals(pages[page], shown.getClass());
            shown.requireView().findViewById(R.id.skip).performClick();
            TestSupport.layout(activity);
            assertEquals("page " + page, R.id.categoryFragment, destination());
        }
    }

    @Test
    public void categoryStepShowsTitleRowThenTheServersCategories() {
        RecyclerView grid = toCategory();
        // One title row of view type 0 plus five categories from the server.
        assertEquals(1 + 5, grid.getAdapter().getItemCount());
        assertEquals(0, grid.getAdapter().getItemViewType(0));
        assertNotNull(row(grid, "Nasional"));
        assertNotNull(row(grid, "Teknologi"));
    }

    @Test
    public void failedCategoryLoadShowsAnErrorRowAndPullLoadsAgain() throws Exception {
        int port = Integer.parseInt(NewsServer.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        NewsServer.stop();
        for (int i = 0; i < 4; i++) {
            click(R.id.next);
        }
        RecyclerView grid = activity.findViewById(R.id.categoryRecyclerView);
        // A failed load leaves a single row of view type 2; pulling to refresh after the restart
        // brings back all six rows.
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 1 && grid.getAdapter().getItemViewType(0) == 2);
        NewsServer.start(port);
        TestSupport.pullToRefresh(activity.findViewById(R.id.categorySwipeRefresh));
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 6);
    }

    /**
     * A tap on the add button stores "2," and tags the row "follow"; a tap on the image toggles
     * the same category off, back to "" and "unfollow".
     */
    @Test
    public void loggedInTapOnAddTogglesTheCategoryAndAnEmptySaveIsRefused() {
        loggedIn();
        RecyclerView grid = toCategory();
        View ekonomi = row(grid, "Ekonomi");
        ekonomi.findViewById(R.id.add).performClick();
        assertEquals("2,", TestSupport.prefs().getString("selectedCategory", null));
        assertEquals("follow", ekonomi.findViewById(R.id.add).getTag());
        ekonomi.findViewById(R.id.images).performClick();
        assertEquals("", TestSupport.prefs().getString("selectedCategory", null));
        assertEquals("unfollow", ekonomi.findViewById(R.id.add).getTag());
        // Saving with nothing selected shows a snackbar and starts no activity.
        click(R.id.save);
        assertEquals(activity.getString(R.string.interest_cant_be_null), TestSupport.snackbarText(activity));
        assertNull(startedActivity());
    }

    /**
     * The stored lists are comma-terminated; a plain substring test would find a short id inside a
     * longer one, and the assertions hold only when ids are matched whole.
     */
    @Test
    public void followMarksMatchWholeIds() {
        // Followed elsewhere: ids that hold the ids of listed categories and sources
        TestSupport.prefs().edit().putString("selectedCategory", "11,").putString("selectedSource", "112,").apply();
        RecyclerView grid = toCategory();
        assertEquals("unfollow", row(grid, "Nasional").findViewById(R.id.add).getTag());
        nav().navigate(R.id.sourceFragment);
        TestSupport.layout(activity);
        RecyclerView list = activity.findViewById(R.id.sourceRecyclerView);
        // A header row plus four sources from the server.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1 + 4);
        TestSupport.layout(activity);
        assertEquals("unfollow", list.getChildAt(1).findViewById(R.id.follow).getTag());
    }

    /**
     * For a guest, both the add button and save open a login dialog; OK leads to login without
     * storing the category, and the save path passes fromPage "obcategory".
     */
    @Test
    public void guestTapOnAddAndGuestSaveOpenLoginFromObcategory() {
        RecyclerView grid = toCategory();
        row(grid, "Ekonomi").findViewById(R.id.add).performClick();
        pressDialogOk();
        assertEquals(R.id.loginFragment, destination());
        assertEquals("", TestSupport.prefs().getString("selectedCategory", ""));
        nav().popBackStack();
        TestSupport.layout(activity);
        click(R.id.save);
        pressDialogOk();
        assertEquals(R.id.loginFragment, destination());
        assertEquals("obcategory", nav().getCurrentBackStackEntry().getArguments().getString("fromPage"));
    }

    /**
     * The server receives the categories in tap order, the main screen starts, and
     * onboardingstatus is read with default true, so a false value proves it was written.
     */
    @Test
    public void saveSendsTheCategoriesAndOpensTheMainScreen() {
        loggedIn();
        RecyclerView grid = toCategory();
        row(grid, "Ekonomi").findViewById(R.id.add).performClick();
        row(grid, "Teknologi").findViewById(R.id.add).performClick();
        click(R.id.save);
        TestSupport.idleUntil(() -> activity.isFinishing());
        assertEquals(Arrays.asList("2", "3"), NewsServer.followedCategories("1001"));
        assertEquals(MainActivity.class.getName(), startedActivity());
        assertFalse(TestSupport.prefs().getBoolean("onboardingstatus", true));
    }

    /**
     * Skipping starts the main screen at once, while the push subscription and the
     * notificationstatus flag complete afterwards.
     */
    @Test
    public void skipSubscribesToPushAndOpensTheMainScreen() {
        TestSupport.prefs().edit().putString("tokenFirebase", "token-1").putString("deviceId", "device-1").apply();
        toCategory();
        click(R.id.next);
        assertEquals(MainActivity.class.getName(), startedActivity());
        assertFalse(TestSupport.prefs().getBoolean("onboardingstatus", true));
        TestSupport.idleUntil(() -> NewsServer.pushTokens().containsKey("token-1"));
        TestSupport.idleUntil(() -> TestSupport.prefs().getBoolean("notificationstatus", false));
    }

    /**
     * A failed save shows save_failed and keeps the activity open, and onboardingstatus is not set
     * to false.
     */
    @Test
    public void failedSaveShowsSaveFailedAndStays() {
        loggedIn();
        RecyclerView grid = toCategory();
        row(grid, "Ekonomi").findViewById(R.id.add).performClick();
        NewsServer.stop();
        click(R.id.save);
        TestSupport.idleUntil(() -> activity.getString(R.string.save_failed).equals(TestSupport.snackbarText(activity)));
        assertFalse(activity.isFinishing());
        assertTrue(TestSupport.prefs().getBoolean("onboardingstatus", true));
    }

    /**
     * Logging in from the category step's save dialog returns to that step with update_category
     * set. The seed user's follows then show as ticked; Ekonomi, added afterwards, is sent after
     * them, giving "1", "3", "2".
     */
    @Test
    public void loginFromTheCategoryStepReturnsThereAndSaveGoesOn() {
        toCategory();
        click(R.id.save);
        pressDialogOk();
        ((TextInputLayout) activity.findViewById(R.id.loginEmail)).getEditText().setText("sari@example.com");
        ((TextInputLayout) activity.findViewById(R.id.loginPassword)).getEditText().setText("rahasia123");
        click(R.id.loginLoginButton);
        TestSupport.idleUntil(() -> destination() == R.id.categoryFragment);
        TestSupport.layout(activity);
        assertEquals(Boolean.TRUE, nav().getCurrentBackStackEntry().getSavedStateHandle().get("update_category"));
        // The categories the user follows come back ticked
        RecyclerView grid = activity.findViewById(R.id.categoryRecyclerView);
        assertEquals("follow", row(grid, "Teknologi").findViewById(R.id.add).getTag());
        assertEquals("unfollow", row(grid, "Ekonomi").findViewById(R.id.add).getTag());
        row(grid, "Ekonomi").findViewById(R.id.add).performClick();
        click(R.id.save);
        TestSupport.idleUntil(() -> activity.isFinishing());
        assertEquals(Arrays.asList("1", "3", "2"), NewsServer.followedCategories("1001"));
    }

    /** Opens login with the given fromPage and logs the seed user in. */
    private void logInFrom(String fromPage) {
        // Puts fromPage in the login arguments, which decides where login returns once the seed
        // user has logged in.
        android.os.Bundle args = new android.os.Bundle();
        args.putString("fromPage", fromPage);
        nav().navigate(R.id.navigateToLogin, args);
        TestSupport.layout(activity);
        ((TextInputLayout) activity.findViewById(R.id.loginEmail)).getEditText().setText("sari@example.com");
        ((TextInputLayout) activity.findViewById(R.id.loginPassword)).getEditText().setText("rahasia123");
        click(R.id.loginLoginButton);
    }

    /**
     * For "onboardinglogin", login returns to the pager and moves it on from page 0 to page 1.
     */
    @Test
    public void loginOpenedAsOnboardingloginMovesThePagerOn() {
        logInFrom("onboardinglogin");
        TestSupport.idleUntil(() -> destination() == R.id.obMainFragment);
        TestSupport.layout(activity);
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.vp_onboarding)).getCurrentItem());
    }

    /** Nothing in the app navigates to the source step; the test opens its destination. */
    @Test
    public void sourceStepLoadsTogglesAndSaves() throws Exception {
        // Checks in order: an empty save is refused, following the first source stores "11,", the
        // selection survives a pull-to-refresh, a save sends it to the server, and after logout a
        // save shows the login request dialog.
        loggedIn();
        nav().navigate(R.id.sourceFragment);
        TestSupport.layout(activity);
        RecyclerView list = activity.findViewById(R.id.sourceRecyclerView);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1 + 4);
        TestSupport.layout(activity);
        assertEquals(0, list.getAdapter().getItemViewType(0));
        click(R.id.save);
        assertEquals(activity.getString(R.string.interest_cant_be_null), TestSupport.snackbarText(activity));
        View first = list.getChildAt(1);
        assertEquals("Warta Kota", ((TextView) first.findViewById(R.id.site_title)).getText().toString());
        first.findViewById(R.id.follow).performClick();
        assertEquals("11,", TestSupport.prefs().getString("selectedSource", null));
        // Waiting for the refresh to end before each save keeps the next click from running during
        // a load.
        TestSupport.pullToRefresh(activity.findViewById(R.id.sourceSwipeRefresh));
        TestSupport.idleUntil(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.sourceSwipeRefresh)).isRefreshing());
        click(R.id.save);
        TestSupport.idleUntil(() -> NewsServer.followedSources("1001").equals(Arrays.asList("11")));
        TestSupport.idleUntil(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.sourceSwipeRefresh)).isRefreshing());
        TestSupport.prefs().edit().putBoolean("loginStatus", false).apply();
        click(R.id.save);
        assertEquals(activity.getString(R.string.dialog_login_request_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void loginOpenedAsObsourceReloadsTheSourceStep() {
        nav().navigate(R.id.sourceFragment);
        TestSupport.layout(activity);
        SourceFragment step = (SourceFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // The first loaded value is kept so the reload can be detected by identity; any new value
        // counts, even one with equal contents.
        TestSupport.idleUntil(() -> step.getViewModel().sources.getValue() != null);
        Object firstLoad = step.getViewModel().sources.getValue();
        logInFrom("obsource");
        TestSupport.idleUntil(() -> destination() == R.id.sourceFragment);
        // The flag login set is read on resume: the sources load again and the flag is dropped
        TestSupport.idleUntil(() -> step.getViewModel().sources.getValue() != firstLoad);
        // The update_source flag must be gone, so a later resume does not load again.
        assertFalse(nav().getCurrentBackStackEntry().getSavedStateHandle().contains("update_source"));
    }
}
