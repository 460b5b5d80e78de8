/*
 * Robolectric tests for the five-page registration flow, started from the account page of
 * MainActivity, and for where its last page leads inside ObActivity. Each test starts the local
 * NewsServer as a returning user, launches MainActivity and opens the account page. The helpers
 * then type into fields, tap, press the shared next button, and read back texts and field errors,
 * laying the activity out after each action. A step that calls the server is followed by
 * TestSupport.idleUntil on the destination or message, and the server's stored user is read to get
 * the OTP and check the saved data. Other tests jump straight to a later step with navigation
 * arguments to reach server failures.
 */
package com.grid.official.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;
import com.grid.official.onboarding.ObActivity;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private MainActivity activity;
    /**
     * Captured once per test, since JUnit builds a new RegisterTest for each test; the default
     * zone is JVM-wide, so restoreTimeZone puts this value back after a test changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void openRegisterFromAccount() {
        TestSupport.startServer();
        TestSupport.returningUser();
        activity = TestSupport.launchMain(new Intent());
        // Opens the account page from its toolbar item; because registration starts here, step
        // five's next button is expected to lead back to accountFragment.
        shadowOf(activity).clickMenuItem(R.id.accountToolbar);
        TestSupport.layout(activity);
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    private int destination() {
        return activity.getNavController().getCurrentDestination().getId();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /**
     * Gives the TextInputLayout's error text; String.valueOf turns a missing error into the text
     * null, so a comparison with a message fails instead of throwing.
     */
    private String error(int layout) {
        return String.valueOf(((TextInputLayout) activity.findViewById(layout)).getError());
    }

    /**
     * Every page has a button with the id next; the layout afterwards lets the views settle after
     * the click before anything is read.
     */
    private void next() {
        activity.findViewById(R.id.next).performClick();
        TestSupport.layout(activity);
    }

    /**
     * Sends a single ACTION_UP at (0,0) with no ACTION_DOWN before it; the gender and birth-date
     * fields open their popup or picker on this event, and the lines after each tap rely on that.
     */
    private void tap(int id) {
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestSupport.layout(activity);
    }

    @SuppressWarnings("unchecked")
    private void pickBirthDate(long utcMillis) {
        tap(R.id.userbirth);
        FragmentManager fragments = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        MaterialDatePicker<Long> picker = (MaterialDatePicker<Long>) fragments.findFragmentByTag("DATE");
        ((DateSelector<Long>) picker.requireArguments().getParcelable("DATE_SELECTOR_KEY")).select(utcMillis);
        picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        TestSupport.layout(activity);
    }

    @Test
    public void registerStepsOneToFiveFromAccount() {
        // The picked day stays the same in a zone behind UTC
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        activity.findViewById(R.id.createAccount).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.registerStep1Fragment, destination());
        type(R.id.fullname, "Dewi Lestari");
        tap(R.id.gender);
        // Picks index 1 of the gender list popup; the label it writes is checked after the date is
        // picked.
        shadowOf(activity.getApplication()).getLatestListPopupWindow().performItemClick(1);
        // 637200000000 is 7375 × 86,400,000, so a midnight in UTC; in Sao Paulo, three hours
        // behind, that instant is still the previous evening, so the expected day only shows if
        // the pick is formatted in UTC and not in the default zone.
        pickBirthDate(637200000000L); // 1990-03-12
        assertEquals("Perempuan", text(R.id.gender));
        assertEquals("12 March 1990", text(R.id.userbirth));
        // A four-digit number is refused: next stays on step 1 and puts phone_errormessage on the
        // phone field.
        type(R.id.userphone, "0812");
        next();
        assertEquals(activity.getString(R.string.phone_errormessage), error(R.id.userphone_layout));
        // The full number passes and next sends the page to the server, so the test waits for the
        // step 2 destination instead of checking it at once.
        type(R.id.userphone, "081298765432");
        next();
        TestSupport.idleUntil(() -> destination() == R.id.registerStep2Fragment);

        TestSupport.layout(activity);
        type(R.id.useremail, "dewi@example.com");
        // Next with the terms checkbox still unchecked shows checkbox_errormessage in
        // responseErrorMessage and stays on step 2.
        next();
        assertEquals(activity.getString(R.string.checkbox_errormessage), text(R.id.responseErrorMessage));
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        next();
        TestSupport.idleUntil(() -> destination() == R.id.registerStep3Fragment);

        TestSupport.layout(activity);
        type(R.id.password, "rahasia12");
        // The confirmation has two digits swapped, so step 3 puts its mismatch message on the
        // confirmation field.
        type(R.id.konfirmasipassword, "rahasia21");
        next();
        assertEquals("Konfirmasi password tidak sama", error(R.id.konfirmasipassword_layout));
        type(R.id.konfirmasipassword, "rahasia12");
        next();
        TestSupport.idleUntil(() -> destination() == R.id.registerStep4Fragment);

        TestSupport.layout(activity);
        // The code is read from the server's stored user for this email, so the test needs no
        // fixed OTP.
        String otp = NewsServer.user("dewi@example.com").otp;
        int[] boxes = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6};
        // Only five of the six boxes are filled; each digit moves focus on, so the sixth box ends
        // focused, and next with it empty shows the OTP prompt without moving on.
        for (int i = 0; i < 5; i++) {
            type(boxes[i], otp.substring(i, i + 1));
        }
        assertTrue(activity.findViewById(R.id.otp6).isFocused());
        next();
        assertEquals("Silahkan masukkan kode otp Anda", text(R.id.responseErrorMessage));
        type(R.id.otp6, otp.substring(5));
        next();
        TestSupport.idleUntil(() -> destination() == R.id.registerStep5Fragment);

        TestSupport.layout(activity);
        // Once the full code is sent the server marks the user active and keeps the picked birth
        // date in year-month-day form, the same day the field showed.
        assertTrue(NewsServer.user("dewi@example.com").active);
        assertEquals("1990-03-12", NewsServer.user("dewi@example.com").birthdate);
        assertEquals(activity.getString(R.string.register_success_title), text(R.id.title));
        assertTrue(text(R.id.subtitle).contains("dewi@example.com"));
        // Registration began on the account page, so next on step 5 returns to accountFragment.
        next();
        assertEquals(R.id.accountFragment, destination());
    }

    @Test
    public void wrongOtpEndsOnTheFailedPage() {
        Bundle args = new Bundle();
        args.putString("fromPage", "account");
        args.putString("activationcode", "act-unknown");
        args.putString("email", "dewi@example.com");
        activity.getNavController().navigate(R.id.navigateToStepFour, args);
        TestSupport.layout(activity);
        for (int box : new int[] {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6}) {
            type(box, "1");
        }
        next();
        TestSupport.idleUntil(() -> destination() == R.id.registerStep5Fragment);
        TestSupport.layout(activity);
        assertEquals(activity.getString(R.string.register_failed_title), text(R.id.title));
        assertTrue(text(R.id.subtitle).contains("dewi@example.com"));
    }

    @Test
    public void serverRejectionsShowItsMessage() {
        Bundle args = new Bundle();
        args.putString("fromPage", "account");
        args.putString("default_short_url", "reg-unknown");
        args.putString("email", "dewi@example.com");
        activity.getNavController().navigate(R.id.navigateToStepTwo, args);
        TestSupport.layout(activity);
        type(R.id.useremail, "sari@example.com");
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        next();
        TestSupport.idleUntil(() -> text(R.id.responseErrorMessage).equals("Email sudah terdaftar"));

        // Step 3 is reached by navigation rather than by a passing step 2, and its refused request
        // leaves the destination on step 3.
        activity.getNavController().navigate(R.id.navigateToStepThree, args);
        TestSupport.layout(activity);
        type(R.id.password, "rahasia12");
        type(R.id.konfirmasipassword, "rahasia12");
        next();
        TestSupport.idleUntil(() -> text(R.id.responseErrorMessage).startsWith("Sesi pendaftaran tidak ditemukan"));
        assertEquals(R.id.registerStep3Fragment, destination());
    }

    @Test
    public void stepFiveInOnboardingGoesBackByFromPage() {
        // ObActivity has its own NavHostFragment with a step five destination; fromPage alone
        // decides where next goes, onboarding to obMainFragment and login to loginFragment.
        ObActivity onboarding = Robolectric.buildActivity(ObActivity.class).setup().get();
        NavController nav = NavHostFragment.findNavController(
                onboarding.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        String[] fromPages = {"onboarding", "login"};
        int[] pages = {R.id.obMainFragment, R.id.loginFragment};
        for (int i = 0; i < fromPages.length; i++) {
            Bundle args = new Bundle();
            args.putString("fromPage", fromPages[i]);
            args.putString("response", "success");
            // The same NavController is reused, so the second pass navigates to step five from the
            // page the first pass ended on.
            nav.navigate(R.id.navigateToStepFive, args);
            TestSupport.layout(onboarding);
            onboarding.findViewById(R.id.next).performClick();
            TestSupport.layout(onboarding);
            assertEquals(pages[i], nav.getCurrentDestination().getId());
        }
    }
}
