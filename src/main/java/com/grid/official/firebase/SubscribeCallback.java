package com.grid.official.firebase;

import android.content.SharedPreferences;

import app.error.AppPrefs;

import b.e.e.o;
import b.e.e.r;

import kotlin.jvm.internal.Intrinsics;
import j.t.l_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.log.Logger;

/**
 * Records the subscribe outcome. Only a JSON object body whose "status" matches "1" turns
 * notifications on. A null body, a non-object body, any other status and a failed call all store
 * false and pass false to the listener.
 */
public final class SubscribeCallback implements Callback<o> {

    @Override
    public void onResponse(final Call<o> call, Response<o> response) {
        SharedPreferences.Editor editor;
        String status;
        r jsonObject;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.body() != null) {
            o jsonElement = (o) response.body();
            Boolean isJsonObject = jsonElement != null ? jsonElement instanceof r : null;
            Intrinsics.checkNotNull(isJsonObject);
            if (isJsonObject.booleanValue()) {
                o body = (o) response.body();
                if (body != null) {
                    jsonObject = body.d();
                }
                else {
                    jsonObject = null;
                }

                o statusElement;
                if (jsonObject != null && (statusElement = jsonObject.k("status")) != null) {
                    status = statusElement.g();
                }
                else {
                    status = null;
                }

                if (l_2.f(status, "1", true)) {
                    final SharedPreferences preferences = AppPrefs.preferences;
                    if (preferences != null) {
                        editor = preferences.edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "editor");
                        editor.putBoolean("notificationstatus", true);
                        // The listener runs before apply(). A listener that reads
                        // "notificationstatus" synchronously still sees the previous value.
                        j.p.a.l_2 loginStatusCallback = AppPrefs.loginStatusCallback;
                        if (loginStatusCallback != null) {
                            loginStatusCallback.d(true);
                        }
                        editor.apply();
                        Logger.logInfo("SUBSCRIBE TO NOTIFICATION SUCCESS");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                } else {
                    final SharedPreferences preferences = AppPrefs.preferences;
                    if (preferences != null) {
                        editor = preferences.edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "editor");
                        editor.putBoolean("notificationstatus", false);
                        j.p.a.l_2 loginStatusCallback = AppPrefs.loginStatusCallback;
                        if (loginStatusCallback != null) {
                            loginStatusCallback.d(false);
                        }
                        editor.apply();
                        Logger.logWarning("SUBSCRIBE TO NOTIFICATION FAILED 1");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                }
            } else {
                // A body that is not a JSON object counts as a rejected subscribe, and it is
                // logged under its own message.
                final SharedPreferences preferences = AppPrefs.preferences;
                if (preferences != null) {
                    editor = preferences.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    editor.putBoolean("notificationstatus", false);
                    j.p.a.l_2 loginStatusCallback = AppPrefs.loginStatusCallback;
                    if (loginStatusCallback != null) {
                        loginStatusCallback.d(false);
                    }
                    editor.apply();
                    Logger.logWarning("TOKEN SUBSCRIBE RESPONSE IS NOT JSON OBJECT");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
            }
        } else {
            // A missing body gets its own log message, so it can be told apart from a non-object
            // body.
            final SharedPreferences preferences = AppPrefs.preferences;
            if (preferences != null) {
                SharedPreferences.Editor editor2 = preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor2, "editor");
                editor2.putBoolean("notificationstatus", false);
                j.p.a.l_2 loginStatusCallback2 = AppPrefs.loginStatusCallback;
                if (loginStatusCallback2 != null) {
                    loginStatusCallback2.d(false);
                }
                editor2.apply();
                Logger.logWarning("TOKEN SUBSCRIBE RESPONSE NULL");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
        }
    }

    /**
     * A failed call has the same outcome as a rejected subscribe, and the throwable's message is
     * added to the log.
     */
    @Override
    public void onFailure(final Call<o> call, final Throwable t) {
        SharedPreferences.Editor editor;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        final SharedPreferences preferences = AppPrefs.preferences;
        if (preferences != null) {
            editor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putBoolean("notificationstatus", false);
            final j.p.a.l_2 loginStatusCallback = AppPrefs.loginStatusCallback;
            if (loginStatusCallback != null) {
                loginStatusCallback.d(false);
            }
            editor.apply();
            Logger.logWarning("SUBSCRIBE TO NOTIFICATION FAILED 2 " + t.getMessage());
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }
}
