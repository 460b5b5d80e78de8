/*
 * Both outcomes follow the same steps: edit AppPrefs.preferences, call
 * AppPrefs.notificationStatusCallback if one is set, apply the edit, then log with Timber. The
 * response body is never read; only the success status decides which path runs.
 */
package app.analytics;

import android.content.SharedPreferences;

import app.error.AppPrefs;

import com.google.gson.JsonElement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Handles the unsubscribe result. Failure (an error status too) stores notificationstatus true,
 * success stores false, and notificationStatusCallback gets the same value.
 */
public final class UnsubscribeCallback implements Callback<JsonElement> {

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putBoolean("notificationstatus", true);
            // The callback runs before apply(), so a callback that reads notificationstatus from
            // these preferences still sees the earlier value.
            Function1 callback = AppPrefs.notificationStatusCallback;
            if (callback != null) {
                callback.invoke(true);
            }
            editor.apply();
            Timber.e("UNSUBSCRIBE FAILED, ".concat(String.valueOf(t)));
            return;
        }
        // A null AppPrefs.preferences ends here with an uninitialized-property exception. In that
        // case nothing is stored and the callback is not called.
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A non-2xx status is handled as a failure. For example, a 503 logs "UNSUBSCRIBE FAILED,
        // java.lang.IllegalStateException: HTTP 503" and stores true.
        if (!response.isSuccessful()) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putBoolean("notificationstatus", false);
            Function1 callback = AppPrefs.notificationStatusCallback;
            if (callback != null) {
                callback.invoke(false);
            }
            editor.apply();
            Timber.i("UNSUBSCRIBE SUCCESS");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    public UnsubscribeCallback() {
    }
}
