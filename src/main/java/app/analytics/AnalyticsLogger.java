/*
 * Sends Firebase Analytics events for four app moments: an action on a detail screen, a screen
 * open, a failed API call and an article read. Each method fills a Bundle with string parameters
 * and passes it to logEvent under a fixed event name. The FirebaseAnalytics instance comes from a
 * Lazy that FirebaseAnalyticsProvider fills. Three of the methods read the user id and login
 * vendor from AppPrefs.preferences themselves, so that preferences object must be set before they
 * run. The article-read method takes both values from its caller instead.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import app.error.AppPrefs;
import app.util.AppUtilsKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger {
    /**
     * Holds the FirebaseAnalytics source built from FirebaseAnalyticsProvider. Read it only
     * through getFirebaseAnalytics, so the cast stays in one place.
     */
    public final Lazy firebaseAnalyticsLazy;

    public final FirebaseAnalytics getFirebaseAnalytics() {
        return (FirebaseAnalytics) this.firebaseAnalyticsLazy.getValue();
    }

    /**
     * Logs "actionInDetail". Either argument may be null, because putString stores a null value
     * for its key. If a preference key is absent, kmp_uid falls back to "" and kmp_lgn falls back
     * to "no login".
     */
    public final void logActionInDetail(String action, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("user_action", action);
        // A null title stays null; other titles are cut down by substring100.
        bundle.putString("content_title", title != null ? AppUtilsKt.substring100(title) : null);
        bundle.putString("kmp_uid", AppPrefs.preferences.getString("userId", ""));
        bundle.putString("kmp_lgn", AppPrefs.preferences.getString("userVendor", "no login"));
        getFirebaseAnalytics().logEvent("actionInDetail", bundle);
    }

    /**
     * Logs "openScreen". sourceCategoryNumber is stored under article_list_category exactly as
     * given, with no parsing or check.
     */
    public final void logOpenScreen(String screenName, String sourceCategoryNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("article_list_category", sourceCategoryNumber);
        bundle.putString("kmp_uid", AppPrefs.preferences.getString("userId", ""));
        bundle.putString("kmp_lgn", AppPrefs.preferences.getString("userVendor", "no login"));
        getFirebaseAnalytics().logEvent("openScreen", bundle);
    }

    /**
     * Logs "apiCallFailure", storing errorDescription under the screen_name key rather than under
     * an error key. errorUrl and errorMessage must be non-null, or the checks throw before
     * anything is logged. Only the url passes through substring100; the message is stored in full.
     */
    public final void logApiCallFailure(String errorDescription, String errorUrl, String errorMessage) {
        Intrinsics.checkNotNullParameter(errorUrl, "errorUrl");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", errorDescription);
        bundle.putString("error_url", AppUtilsKt.substring100(errorUrl));
        bundle.putString("error_message", errorMessage);
        bundle.putString("kmp_uid", AppPrefs.preferences.getString("userId", ""));
        bundle.putString("kmp_lgn", AppPrefs.preferences.getString("userVendor", "no login"));
        getFirebaseAnalytics().logEvent("apiCallFailure", bundle);
    }

    /**
     * One article read. Each value goes under the key of the same name; the caller passes the user
     * id and login vendor itself.
     */
    public final void logEventReadArticle(String content_category, String content_subcategory, String content_author,
            String content_editor, String content_lipsus, String content_type, String content_publishdate,
            String content_source, String content_tag, String content_title, String content_url,
            String content_image, String content_site, String kmp_uid, String kmp_lgn,
            String content_referrer, String content_length) {
        Bundle bundle = new Bundle();
        bundle.putString("content_category", content_category);
        bundle.putString("content_subcategory", content_subcategory);
        bundle.putString("content_author", content_author);
        bundle.putString("content_editor", content_editor);
        bundle.putString("content_lipsus", content_lipsus);
        bundle.putString("content_type", content_type);
        bundle.putString("content_publishdate", content_publishdate);
        bundle.putString("content_source", content_source);
        bundle.putString("content_tag", content_tag);
        bundle.putString("content_title", content_title);
        bundle.putString("content_url", content_url);
        bundle.putString("content_image", content_image);
        bundle.putString("content_site", content_site);
        bundle.putString("kmp_uid", kmp_uid);
        bundle.putString("kmp_lgn", kmp_lgn);
        bundle.putString("content_referrer", content_referrer);
        bundle.putString("content_length", content_length);
        getFirebaseAnalytics().logEvent("readArticle", bundle);
    }

    public AnalyticsLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context goes into FirebaseAnalyticsProvider, and that provider's invoke is the place
        // that calls FirebaseAnalytics.getInstance.
        this.firebaseAnalyticsLazy = AppUtilsKt.lazy(new FirebaseAnalyticsProvider(context));
    }
}
