/*
 * Keeps app settings and user details in one shared SharedPreferences object, held in a public
 * static field that callers must assign before calling any method. Each method reads that field
 * and throws UninitializedPropertyAccessException when it is null. Setters open an editor, put one
 * key and commit it with apply, which updates memory at once and writes to disk in the background.
 * Getters fall back to false, 0/1 or an empty string when a key is absent. Within this class, only
 * setUserPP invokes a callback.
 */
package app.error;

import android.content.SharedPreferences;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppPrefs {

    /**
     * Must be non-null before any method here runs. Reads and writes all go to this one instance,
     * so every key below shares one file.
     */
    public static SharedPreferences preferences;
    /**
     * Invoked by setUserPP with the new value after the put and before apply.
     */
    public static Function1<? super String, Unit> userPpCallback;
    /**
     * This field and the two below are only stored here. No method of this class invokes them.
     */
    public static Function1<? super Integer, Unit> darkModeStatusCallback;
    public static Function1<? super Boolean, Unit> notificationBadgeCallback;
    public static Function1<? super Boolean, Unit> notificationStatusCallback;

    /**
     * Writes only when the value differs from what is stored. apply still runs, with nothing to
     * write, when the values already match.
     */
    public static void setLoginStatus(final boolean loginStatus) {
        final SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        final SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // The field is read a second time instead of reusing the local, so it is null-checked
        // again before the comparison.
        final SharedPreferences storedPreferences = AppPrefs.preferences;

        if (storedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        // An absent key reads as false. So setLoginStatus(false) on fresh preferences writes
        // nothing, and the key stays absent. setLoginStatus(true) with stored false puts true.
        if (storedPreferences.getBoolean("loginStatus", false) != loginStatus) {
            editor.putBoolean("loginStatus", loginStatus);
        }

        editor.apply();
    }

    public static boolean getLoginStatus() {
        final SharedPreferences preferences = AppPrefs.preferences;

        if (preferences != null) {
            // Returns false both when the key was never written and when false was stored.
            return preferences.getBoolean("loginStatus", false);
        }

        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    /**
     * Same compare-then-write steps as setLoginStatus, under the boolean key "darkTheme".
     * setDarkTheme(false) on fresh preferences leaves the key absent.
     */
    public static void setDarkTheme(boolean value) {

        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        final SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");

        SharedPreferences storedPreferences = AppPrefs.preferences;

        if (storedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        if (storedPreferences.getBoolean("darkTheme", false) != value) {
            editor.putBoolean("darkTheme", value);
        }

        editor.apply();
    }

    // The default value depends on the API level: 0 on API 28 and newer, 1 below.
    public static int getDarkModeStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SharedPreferences preferences = AppPrefs.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // A stored value is returned unchanged on any API level. The level only picks the
            // default used when "darkModeStatus" is absent. No setter in this class writes that
            // int key.
            return preferences.getInt("darkModeStatus", 0);
        } else {
            SharedPreferences preferences = AppPrefs.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            return preferences.getInt("darkModeStatus", 1);
        }
    }

    public static boolean getNotificationStatus() {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        // The key is spelled all lower case, "notificationstatus". The default is false when it is
        // absent.
        return preferences.getBoolean("notificationstatus", false);
    }

    /**
     * Unlike setLoginStatus, this puts the value without comparing it to the stored one first.
     */
    public static void setGoogleLogin(boolean status) {

        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("googleLogin", status);
        editor.apply();
    }

    public static boolean getGoogleLogin() {
        SharedPreferences preferences = AppPrefs.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        return preferences.getBoolean("googleLogin", false);
    }


    /**
     * A null email is stored as a removal of the key, so getUserEmail then returns "".
     */
    public static void setUserEmail(String email) {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        SharedPreferences.Editor editor = preferences.edit();

        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("userEmail", email);
        editor.apply();
    }

    public static void setUserId(String userId) {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // A null userId removes the key. getUserId then returns "".
        editor.putString("userId", userId);
        editor.apply();
    }

    /**
     * No getter in this class reads "userVendor".
     */
    public static void setUserVendor(String vendor) {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("userVendor", vendor);
        editor.apply();
    }

    public static String getUserId() {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        // Returns "" when the key is absent. Callers cannot tell an unset id from an empty one.
        return preferences.getString("userId", "");
    }

    /**
     * No getter in this class reads "userName".
     */
    public static void setUserName(String userName) {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("userName", userName);
        editor.apply();
    }

    public static void setSelectedCategory(String category) {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Read back by getSelectedCategory, which returns "" if nothing was stored.
        editor.putString("selectedCategory", category);
        editor.apply();
    }

    public static String getSelectedCategory() {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        return preferences.getString("selectedCategory", "");
    }

    public static void setSelectedSource(String source) {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Read back by getSelectedSource, which returns "" if nothing was stored.
        editor.putString("selectedSource", source);
        editor.apply();
    }

    public static String getSelectedSource() {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        return preferences.getString("selectedSource", "");
    }

    public static void setUserPP(String userpp) {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        SharedPreferences.Editor editor = preferences.edit();

        Intrinsics.checkNotNullExpressionValue(editor, "editor");

        editor.putString("userPP", userpp);

        Function1<? super String, Unit> callback = AppPrefs.userPpCallback;

        // Notify the listener before the change is applied.
        if (callback != null) {
            // userpp is checked for null only when a listener is registered. Without a listener, a
            // null userpp is stored as a removal of the key.
            Intrinsics.checkNotNull(userpp);

            // If the callback throws, apply below is never reached and the pending put is
            // discarded, so the stored value stays as it was.
            callback.invoke(userpp);
        }

        editor.apply();
    }

    public static String getUserPP() {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        // Returns "" when no picture value was stored or when the key was removed by a null
        // setUserPP.
        return preferences.getString("userPP", "");
    }

    public static String getUserEmail() {
        SharedPreferences preferences = AppPrefs.preferences;

        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        // Returns "" when the key is absent, including after setUserEmail(null).
        return preferences.getString("userEmail", "");
    }
}
