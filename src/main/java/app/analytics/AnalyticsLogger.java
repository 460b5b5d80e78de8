package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.error.AppPrefs;
import app.util.AppUtilsKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import j.d;
import j.p.b.f_2;

/**
 * Sends Firebase events. Each event carries the user id (empty if unset) and the login vendor ("no
 * login" if unset).
 */
public final class AnalyticsLogger {
    public final d firebaseAnalyticsLazy;

    /**
     * The first call creates the FirebaseAnalytics instance; later calls reuse it.
     */
    public final FirebaseAnalytics getFirebaseAnalytics() {
        return (FirebaseAnalytics) this.firebaseAnalyticsLazy.getValue();
    }

    public final void logActionInDetail(String action, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("user_action", action);
        // A null title stays null; other titles are cut down by truncateTo100.
        bundle.putString("content_title", title != null ? AppUtilsKt.truncateTo100(title) : null);
        // AppPrefs.preferences must be set before any event is logged.
        String uid = AppPrefs.preferences.getString("userId", "");
        bundle.putString("kmp_uid", uid);
        String lgn = AppPrefs.preferences.getString("userVendor", "no login");
        bundle.putString("kmp_lgn", lgn);
        getFirebaseAnalytics().logEvent("actionInDetail", bundle);
    }

    public final void logOpenScreen(String screenName, String sourceCategoryNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("article_list_category", sourceCategoryNumber);
        String uid = AppPrefs.preferences.getString("userId", "");
        bundle.putString("kmp_uid", uid);
        String lgn = AppPrefs.preferences.getString("userVendor", "no login");
        bundle.putString("kmp_lgn", lgn);
        getFirebaseAnalytics().logEvent("openScreen", bundle);
    }

    public final void logApiCallFailure(String errorDescription, String errorUrl, String errorMessage) {
        f_2.e(errorUrl, "errorUrl");
        f_2.e(errorMessage, "errorMessage");
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", errorDescription);
        // Only the url is shortened; errorMessage is sent in full.
        bundle.putString("error_url", AppUtilsKt.truncateTo100(errorUrl));
        bundle.putString("error_message", errorMessage);
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        bundle.putString("kmp_uid", sharedPreferences.getString("userId", ""));
        SharedPreferences sharedPreferences2 = AppPrefs.preferences;
        bundle.putString("kmp_lgn", sharedPreferences2.getString("userVendor", "no login"));
        getFirebaseAnalytics().logEvent("apiCallFailure", bundle);
    }

    public AnalyticsLogger(Context context) {
        f_2.e(context, "context");
        // Deferred so FirebaseAnalytics is not obtained until the first event is logged.
        this.firebaseAnalyticsLazy = AppUtilsKt.lazy(new FirebaseAnalyticsProvider(context));
    }
}
