/*
 * Runs once when the application process starts. It starts Koin with the app's nine feature
 * modules, opens the private "sharedPref" preferences and publishes them through the static
 * AppPrefs.preferences for later screens, then applies the stored darkModeStatus as the default
 * night mode. The theme dialog writes the same key with the same meaning for 0, 1 and 2.
 */
package com.grid.official;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.HashMap;

import app.core.AppModules;
import app.error.AppPrefs;

import androidx.multidex.MultiDexApplication;

import org.koin.android.ext.android.ComponentCallbacksExtKt;
import org.koin.log.EmptyLogger;

/**
 * Main entry point.
 */
public final class GridComApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Koin is given an empty property map and an EmptyLogger, so it logs nothing.
        ComponentCallbacksExtKt.startKoin(this, this, CollectionsKt.listOf(
                AppModules.getCategoryModule(),
                AppModules.getSourceModule(),
                AppModules.getForYouModule(),
                AppModules.getDiscoveryModule(),
                AppModules.getVideoListModule(),
                AppModules.getDetailModule(),
                AppModules.getArticleListModule(),
                AppModules.getInterestCategoryModule(),
                AppModules.getInterestSourceModule()), new HashMap<>(), false, new EmptyLogger());
        Intrinsics.checkNotNullParameter(this, "context");
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(NAME, MODE)");
        // This assignment has to come before any screen reads AppPrefs.preferences, because
        // reading it while null throws an uninitialized-property exception.
        AppPrefs.preferences = sharedPreferences;
        int darkModeStatus;
        // The default for a missing key depends on the API level: 0 on API 28 and above, 1 below.
        // For example, a fresh install on API 26 reads 1 and starts in MODE_NIGHT_NO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SharedPreferences preferences = AppPrefs.preferences;
            // getSharedPreferences was checked non-null and assigned just above, so this throw is
            // not reached here.
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            darkModeStatus = preferences.getInt("darkModeStatus", 0);
        } else {
            SharedPreferences preferences = AppPrefs.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            darkModeStatus = preferences.getInt("darkModeStatus", 1);
        }
        // Apply the saved theme choice
        if (darkModeStatus == 0) {
            // Stored 0 follows the system, while 1 and 2 pass through unchanged as MODE_NIGHT_NO
            // and MODE_NIGHT_YES. Any other stored value makes no call at all.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (darkModeStatus == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (darkModeStatus == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

}
