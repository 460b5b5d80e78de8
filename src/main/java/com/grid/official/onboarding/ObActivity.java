/*
 * Reads the stored darkTheme flag to pick both the app-wide night mode and this activity's theme,
 * then shows the activity_onboarding layout. openMainActivity later swaps this activity for
 * MainActivity with a vertical slide animation.
 */
package com.grid.official.onboarding;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.error.AppPrefs;

import com.grid.official.MainActivity;
import com.grid.official.R;

public final class ObActivity extends AppCompatActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final SharedPreferences prefs = AppPrefs.preferences;
        // A missing key reads as false, so the light theme is the default.
        final boolean isDarkMode = prefs.getBoolean("darkTheme", false);
        if (isDarkMode) {
            setTheme(R.style.DarkTheme);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            setTheme(R.style.LightTheme);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The theme is set before super.onCreate so the activity's views are built with it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
    }

    public final void openMainActivity() {
        final Intent mainActivityIntent = new Intent(this, MainActivity.class);
        final Bundle bundle = ActivityOptions.makeCustomAnimation(this, R.anim.vertical_slide_enter_anim,
                R.anim.vertical_slide_exit_anim).toBundle();
        startActivity(mainActivityIntent, bundle);
        // Finishing removes this activity from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
