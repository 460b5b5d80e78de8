package app.analytics;

import android.content.SharedPreferences;

import app.error.AppPrefs;

import b.e.e.o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import m.a0;
import m.b_2;
import m.d;

/**
 * Handles the unsubscribe result. Failure (an error status too) stores notificationstatus true,
 * success stores false, and loginStatusCallback gets the same value.
 */
public final class UnsubscribeCallback implements d<o> {

    @Override
    public void b(b_2<o> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putBoolean("notificationstatus", true);
            Function1 callback = AppPrefs.loginStatusCallback;
            if (callback != null) {
                // Runs before apply(), so a listener that reads preferences here still sees the
                // old value.
                callback.invoke(true);
            }
            editor.apply();
            n.a.a.b("UNSUBSCRIBE FAILED, ".concat(String.valueOf(t)));
            return;
        }
        // Reached only when preferences is null; the method then throws instead of returning.
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    @Override
    public void a(b_2<o> call, a0<o> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (!response.a()) {
            b(call, new IllegalStateException("HTTP " + response.a.e));
            return;
        }
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putBoolean("notificationstatus", false);
            Function1 callback = AppPrefs.loginStatusCallback;
            if (callback != null) {
                callback.invoke(false);
            }
            editor.apply();
            n.a.a.c("UNSUBSCRIBE SUCCESS");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    public UnsubscribeCallback() {
    }
}
