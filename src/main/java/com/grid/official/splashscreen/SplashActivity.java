/*
 * Sends the user from launch to either onboarding or the main screen, based on a stored flag, and
 * then closes itself. It reads the static AppPrefs.preferences, which must already be set when
 * this activity is created. On the way to the main screen, it forwards either a VIEW deep link's
 * action and data or, failing that, every extra when "openPage" is present. A screen-open event is
 * logged only after the next screen is started.
 */
package com.grid.official.splashscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.grid.official.MainActivity;
import com.grid.official.onboarding.ObActivity;

import app.analytics.AnalyticsLogger;
import app.error.AppPrefs;
import app.util.AppUtilsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Built on first getValue, which only happens at the end of onCreate, and it uses the
     * application context.
     */
    public final Lazy analytics = AppUtilsKt.lazy((Function0<AnalyticsLogger>) () -> {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
        return new AnalyticsLogger(applicationContext);
    });

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SharedPreferences preferences = AppPrefs.preferences;
        // The preferences are set somewhere other than this activity, so a null value throws here
        // instead of being read.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        Intent intent;
        // The default is true, so an install with no stored value goes to onboarding, and only an
        // explicit false reaches the main screen.
        if (preferences.getBoolean("onboardingstatus", true)) {
            intent = new Intent(this, ObActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
            // Forward deep links or the requested page to the main screen
            if (getIntent() != null && Intrinsics.areEqual(getIntent().getAction(), Intent.ACTION_VIEW) && getIntent().getData() != null) {
                intent.setAction(getIntent().getAction());
                intent.setData(getIntent().getData());
            } else if (getIntent() != null && getIntent().getStringExtra("openPage") != null) {
                // The whole extras bundle is copied, so openPage travels with any other extras,
                // and a deep link with data takes priority over it.
                intent.putExtras(getIntent());
            }
        }
        startActivity(intent);
        // Finishing takes the splash off the back stack, so pressing back on the next screen does
        // not return here.
        finish();
        ((AnalyticsLogger) this.analytics.getValue()).logOpenScreen("Splashscreen", "");
    }
}
