/*
 * Handles the result of the push subscribe request. Every outcome writes "notificationstatus" to
 * AppPrefs.preferences: true only for a JSON object body whose "status" equals "1" ignoring case,
 * and false for any other body, a null body or a network failure. The same value goes to
 * AppPrefs.notificationStatusCallback when one is set. The stored flag then gates which pushes
 * GridFirebaseMessagingService shows and what NotificationFragment displays.
 */
package com.grid.official.firebase;

import android.content.SharedPreferences;

import app.error.AppPrefs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.log.Logger;

public final class SubscribeCallback implements Callback<JsonElement> {

    @Override
    public void onResponse(final Call<JsonElement> call, Response<JsonElement> response) {
        SharedPreferences.Editor editor;
        String status;
        JsonObject jsonObject;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Retrofit gives a null body() for responses outside the 2xx range, so an HTTP error ends
        // in the last branch here, the same as an empty reply.
        if (response.body() != null) {
            JsonElement jsonElement = response.body();
            // Cannot be null here, since the body was checked above; a JSON array or a primitive
            // body gives false and goes to the not-an-object branch.
            Boolean isJsonObject = jsonElement != null ? jsonElement instanceof JsonObject : null;
            Intrinsics.checkNotNull(isJsonObject);
            if (isJsonObject.booleanValue()) {
                JsonElement body = response.body();
                if (body != null) {
                    jsonObject = body.getAsJsonObject();
                }
                else {
                    jsonObject = null;
                }

                JsonElement statusElement;
                // getAsString accepts both a string and a number: {"status":1} yields "1" and
                // counts as success, while {"status":"0"} or a body without the key does not.
                if (jsonObject != null && (statusElement = jsonObject.get("status")) != null) {
                    status = statusElement.getAsString();
                }
                else {
                    status = null;
                }

                // With ignoreCase true this returns false for a null status, so a missing "status"
                // takes the failure branch.
                if (StringsKt.equals(status, "1", true)) {
                    final SharedPreferences preferences = AppPrefs.preferences;
                    if (preferences != null) {
                        editor = preferences.edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "editor");
                        editor.putBoolean("notificationstatus", true);
                        Function1 notificationStatusCallback = AppPrefs.notificationStatusCallback;
                        if (notificationStatusCallback != null) {
                            // The listener runs before apply(), so if it reads
                            // "notificationstatus" from preferences it still sees the earlier
                            // value; only its argument carries the new one.
                            notificationStatusCallback.invoke(true);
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
                        // The body was a JSON object, but its status was missing or not "1".
                        editor.putBoolean("notificationstatus", false);
                        Function1 notificationStatusCallback = AppPrefs.notificationStatusCallback;
                        if (notificationStatusCallback != null) {
                            notificationStatusCallback.invoke(false);
                        }
                        editor.apply();
                        Logger.logWarning("SUBSCRIBE TO NOTIFICATION FAILED 1");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                }
            } else {
                final SharedPreferences preferences = AppPrefs.preferences;
                if (preferences != null) {
                    editor = preferences.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    editor.putBoolean("notificationstatus", false);
                    Function1 notificationStatusCallback = AppPrefs.notificationStatusCallback;
                    if (notificationStatusCallback != null) {
                        notificationStatusCallback.invoke(false);
                    }
                    editor.apply();
                    Logger.logWarning("TOKEN SUBSCRIBE RESPONSE IS NOT JSON OBJECT");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
            }
        } else {
            final SharedPreferences preferences = AppPrefs.preferences;
            if (preferences != null) {
                editor = preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean("notificationstatus", false);
                Function1 notificationStatusCallback = AppPrefs.notificationStatusCallback;
                if (notificationStatusCallback != null) {
                    notificationStatusCallback.invoke(false);
                }
                editor.apply();
                Logger.logWarning("TOKEN SUBSCRIBE RESPONSE NULL");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
        }
    }

    /**
     * Network errors and unreadable responses are handled like a rejected subscription: the flag
     * becomes false, and the notification screen shows its opt-in prompt again.
     */
    @Override
    public void onFailure(final Call<JsonElement> call, final Throwable t) {
        SharedPreferences.Editor editor;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        final SharedPreferences preferences = AppPrefs.preferences;
        if (preferences != null) {
            editor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putBoolean("notificationstatus", false);
            final Function1 notificationStatusCallback = AppPrefs.notificationStatusCallback;
            if (notificationStatusCallback != null) {
                notificationStatusCallback.invoke(false);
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
