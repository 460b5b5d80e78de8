/*
 * Runs Robolectric tests of the login screen as reached from the account menu of MainActivity,
 * plus one run from onboarding. The setup starts the test news server, marks the user as
 * returning, launches MainActivity and opens login, so every test begins on loginFragment. The
 * helpers fill and submit the form, read field errors and fake the Google sign-in result. Results
 * are checked in three places: the navigation destination, the shared preferences the app writes,
 * and the records NewsServer holds. Steps that finish asynchronously are awaited with
 * TestSupport.idleUntil before anything is asserted.
 */
package com.grid.official.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.textfield.TextInputLayout;
import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;
import com.grid.official.onboarding.ObActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import newsserver.NewsServer;
import newsserver.NewsStore;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set once per test in the setup; every helper looks up its views and nav controller from this
     * activity.
     */
    private MainActivity activity;

    /**
     * The server and returning-user state are set before MainActivity launches, so the activity
     * starts in that state; a layout pass follows each click so the next lookup finds the views of
     * the newly shown destination.
     */
    @Before
    public void openLoginFromAccount() {
        TestSupport.startServer();
        TestSupport.returningUser();
        activity = TestSupport.launchMain(new Intent());
        shadowOf(activity).clickMenuItem(R.id.accountToolbar);
        TestSupport.layout(activity);
        activity.findViewById(R.id.accountLoginButton).performClick();
        TestSupport.layout(activity);
    }

    private int destination() {
        return activity.getNavController().getCurrentDestination().getId();
    }

    /**
     * Both fields are overwritten on every call, so text from an earlier submit never carries into
     * the next one.
     */
    private void submit(String email, String password) {
        ((TextInputLayout) activity.findViewById(R.id.loginEmail)).getEditText().setText(email);
        ((TextInputLayout) activity.findViewById(R.id.loginPassword)).getEditText().setText(password);
        activity.findViewById(R.id.loginLoginButton).performClick();
        TestSupport.layout(activity);
    }

    /**
     * A field with no error gives null, and String.valueOf turns that into the text "null", so a
     * missing error fails the comparison instead of throwing.
     */
    private CharSequence error(int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    /**
     * Goes through four submits in a row: empty form, malformed email, wrong password, then
     * correct credentials.
     */
    @Test
    public void emailLoginChecksTheFormThenStoresTheUserAndReturns() {
        assertEquals(R.id.loginFragment, destination());
        // With both fields empty, each layout gets its own error, so both checks must pass after a
        // single click.
        submit("", "");
        assertEquals("Contoso Id harus diisi", String.valueOf(error(R.id.loginEmail)));
        assertEquals(activity.getString(R.string.dialog_login_error_message2), String.valueOf(error(R.id.loginPassword)));
        // An email without '@' fails locally with message1 on the email field, and no request is
        // made.
        submit("sari-at-example", "rahasia123");
        assertEquals(activity.getString(R.string.dialog_login_error_message1), String.valueOf(error(R.id.loginEmail)));

        // A wrong password does reach the server; the reply shows the error text view and hides
        // the loading overlay again.
        submit("sari@example.com", "salah");
        TextView message = activity.findViewById(R.id.errorMessage);
        TestSupport.idleUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("Nusa ID atau password yang kamu masukan salah", message.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.load_layout).getVisibility());

        // On success the prefs are filled from the server's user record; followed ids are stored
        // comma-terminated, so categories 1 and 3 become "1,3,".
        submit("sari@example.com", "rahasia123");
        TestSupport.idleUntil(() -> destination() == R.id.accountFragment);
        assertTrue(TestSupport.prefs().getBoolean("loginStatus", false));
        assertEquals("1001", TestSupport.prefs().getString("userId", ""));
        assertEquals("Sari Pembaca", TestSupport.prefs().getString("userName", ""));
        assertEquals("sari@example.com", TestSupport.prefs().getString("userEmail", ""));
        assertEquals("kompasid", TestSupport.prefs().getString("userVendor", ""));
        assertTrue(TestSupport.prefs().getString("userPP", "").endsWith("img/avatar-1001.png"));
        assertEquals("1,3,", TestSupport.prefs().getString("selectedCategory", ""));
        assertEquals("13,", TestSupport.prefs().getString("selectedSource", ""));
        // The account screen shows the user box only after a layout pass once navigation has
        // returned there.
        TestSupport.layout(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.accountUserBox).getVisibility());
        assertEquals("sari@example.com", ((TextView) activity.findViewById(R.id.accountUserEmail)).getText().toString());
    }

    /** Clicks the Google button and answers the sign-in intent with an account (no email: none). */
    private void signInWithGoogle(String id, String name, String email) {
        // SignInButton hands its inner button's clicks to the listener
        ((ViewGroup) activity.findViewById(R.id.loginGoogleLoginButton)).getChildAt(0).performClick();
        TestSupport.layout(activity);
        // The sign-in intent is captured so its result can be fed back through receiveResult as if
        // an account had been chosen.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.getAction());
        Intent result = new Intent().putExtra("signin.id", id).putExtra("signin.displayName", name);
        // The email extra is added only when one is given, so passing null tests the
        // account-without-email path.
        if (email != null) {
            result.putExtra("signin.email", email);
        }
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, result);
        TestSupport.layout(activity);
    }

    /**
     * A Google account without an email is refused, which leaves login shown and loginStatus
     * false; the same account with an email creates a server user that carries the Google id.
     */
    @Test
    public void googleLoginStoresTheUserAndAFailureSignsOut() {
        signInWithGoogle("g-77", "Budi Santoso", null);
        TestSupport.idleUntil(() -> activity.getString(R.string.snackbar_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.loginFragment, destination());
        assertFalse(TestSupport.prefs().getBoolean("loginStatus", false));

        signInWithGoogle("g-77", "Budi Santoso", "budi@example.com");
        TestSupport.idleUntil(() -> destination() == R.id.accountFragment);
        // The user id the server generated for this email must be the one stored in prefs.
        NewsStore.User user = NewsServer.user("budi@example.com");
        assertEquals("g-77", user.googleId);
        assertTrue(TestSupport.prefs().getBoolean("googleLogin", false));
        assertEquals(user.id, TestSupport.prefs().getString("userId", ""));
        assertEquals("Budi Santoso", TestSupport.prefs().getString("userName", ""));
        assertEquals("google", TestSupport.prefs().getString("userVendor", ""));
        assertEquals(activity.getString(R.string.snackbar_login_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Register navigates straight to its step, while the forgot-password and privacy links both
     * open webviewFragment and differ only by the "channel" argument; the two arrays line up by
     * index.
     */
    @Test
    public void linksOpenRegisterForgotPasswordAndPrivacyPolicy() {
        activity.findViewById(R.id.newregister).performClick();
        assertEquals(R.id.registerStep1Fragment, destination());
        activity.getNavController().popBackStack();
        int[] links = {R.id.forgotpassword, R.id.privacypolicy};
        String[] channels = {"forgotpassword", "privacypolicy"};
        for (int i = 0; i < links.length; i++) {
            TestSupport.layout(activity);
            activity.findViewById(links[i]).performClick();
            assertEquals(R.id.webviewFragment, destination());
            assertEquals(channels[i], activity.getNavController().getCurrentBackStackEntry().getArguments().getString("channel"));
            // Popping back to login before the next click keeps each link tested from the login
            // screen.
            activity.getNavController().popBackStack();
        }
    }

    /**
     * Here login is hosted by ObActivity with fromPage "obcategory", so its next button ends
     * onboarding instead of going back.
     */
    @Test
    public void nextFromOnboardingSubscribesAndOpensTheMainScreen() {
        // The server records the token against the device id, so both are seeded before the screen
        // opens.
        TestSupport.prefs().edit().putString("tokenFirebase", "token-ob").putString("deviceId", "device-ob").apply();
        ObActivity onboarding = Robolectric.buildActivity(ObActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("fromPage", "obcategory");
        NavHostFragment.findNavController(onboarding.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .navigate(R.id.navigateToLogin, args);
        TestSupport.layout(onboarding);
        onboarding.findViewById(R.id.next).performClick();
        TestSupport.idleUntil(() -> TestSupport.prefs().getBoolean("notificationstatus", false));
        assertEquals("device-ob", NewsServer.pushTokens().get("token-ob"));
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
    }

    /**
     * With the server stopped, email login shows a message starting with the fixed prefix and
     * hides the overlay, and Google login shows the failure toast and stays on login.
     */
    @Test
    public void loginFailuresWhenTheServerIsDown() {
        NewsServer.stop();
        submit("sari@example.com", "rahasia123");
        TextView message = activity.findViewById(R.id.errorMessage);
        TestSupport.idleUntil(() -> message.getVisibility() == View.VISIBLE);
        assertTrue(message.getText().toString().startsWith("Sedang terjadi kendala"));
        assertEquals(View.GONE, activity.findViewById(R.id.load_layout).getVisibility());

        signInWithGoogle("g-78", "Budi Santoso", "budi@example.com");
        TestSupport.idleUntil(() -> activity.getString(R.string.snackbar_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.loginFragment, destination());
        assertEquals(View.GONE, activity.findViewById(R.id.load_layout).getVisibility());
    }
}
