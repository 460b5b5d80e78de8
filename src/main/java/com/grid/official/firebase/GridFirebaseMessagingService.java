/*
 * Receives push messages and token refreshes, and registers this device with the push API.
 * onMessageReceived shows a notification only while "notificationstatus" in AppPrefs.preferences
 * is true. onNewToken stores "deviceId" (once, from ANDROID_ID) and "tokenFirebase", then
 * subscribes again if notifications are on. subscribeToNotifications sends both stored values
 * through apiProvider.pushApi and leaves the result to SubscribeCallback, which writes
 * "notificationstatus"; with either value empty it starts InstallationIdFetcher on a new thread
 * instead. AppPrefs.preferences must be set before any of these methods run.
 */
package com.grid.official.firebase;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.analytics.UnsubscribeCallback;
import app.error.AppPrefs;
import app.error.NotificationHelper;
import app.network.ApiClient;
import app.network.AppApiService;


import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class GridFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Supplies pushApi for both subscribe and unsubscribe; when its pushApi is null, both methods
     * return without sending anything.
     */
    public final ApiClient apiProvider = new ApiClient();
    public final NotificationHelper notificationHandler = new NotificationHelper();

    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        // A missing AppPrefs.preferences ends in the Kotlin runtime's
        // UninitializedPropertyAccessException, so the throw null after it is never reached; the
        // same pattern repeats throughout these files.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        } else if (sharedPreferences.getBoolean("notificationstatus", false)) {
            // The message is dropped when the flag is false or was never written, since the
            // default passed to getBoolean is false.
            notificationHandler.showPushNotification("fcm", this, null, remoteMessage);
        }
    }

    @Override
    @SuppressLint("HardwareIds")
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        if (sharedPreferences != null) {
            // The default "" makes an absent key count as empty, which sends a first run into the
            // ANDROID_ID lookup below.
            CharSequence deviceId = sharedPreferences.getString("deviceId", "");
            Boolean isEmpty = null;
            if (deviceId != null) {
                isEmpty = Boolean.valueOf(deviceId.length() == 0);
            }
            Intrinsics.checkNotNull(isEmpty);
            // The device id is written only while empty, so later token refreshes keep the first
            // stored value.
            if (isEmpty.booleanValue()) {
                String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                sharedPreferences = AppPrefs.preferences;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    editor.putString("deviceId", androidId);
                    editor.apply();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
            }

            sharedPreferences = AppPrefs.preferences;
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                // The token is stored before subscribing because subscribeToNotifications reads it
                // back from preferences rather than taking it as an argument; apply() updates the
                // in-memory values at once, so that read sees the new token.
                editor.putString("tokenFirebase", token);
                editor.apply();
                sharedPreferences = AppPrefs.preferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                } else if (sharedPreferences.getBoolean("notificationstatus", false)) {
                    // Only with notifications on is the new token sent to the server at once; with
                    // the flag off it is just kept for a later opt-in from the notification
                    // screen.
                    subscribeToNotifications();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }

    /**
     * Needs both "tokenFirebase" and "deviceId" non-empty: a token "abc" with deviceId "" skips
     * the API call and falls through to the fetcher thread.
     */
    public final void subscribeToNotifications() {
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        if (sharedPreferences != null) {
            String token = sharedPreferences.getString("tokenFirebase", "");
            Intrinsics.checkNotNull(token);
            if (!(token.length() == 0)) {
                sharedPreferences = AppPrefs.preferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                CharSequence deviceId = sharedPreferences.getString("deviceId", "");
                Intrinsics.checkNotNull(deviceId);
                if (!(deviceId.length() == 0)) {
                    AppApiService pushApi = apiProvider.pushApi;
                    if (pushApi != null) {
                        sharedPreferences = AppPrefs.preferences;
                        if (sharedPreferences != null) {
                            String storedToken = sharedPreferences.getString("tokenFirebase", "");
                            Intrinsics.checkNotNull(storedToken);
                            sharedPreferences = AppPrefs.preferences;
                            if (sharedPreferences != null) {
                                String storedDeviceId = sharedPreferences.getString("deviceId", "");
                                Intrinsics.checkNotNull(storedDeviceId);
                                // Both values are read from preferences again just before the
                                // call; the first argument is a fixed app identifier.
                                Call<JsonElement> subscribeCall = pushApi.subscribe("android-example-app", storedToken, storedDeviceId);
                                if (subscribeCall != null) {
                                    // enqueue sends the request asynchronously, so
                                    // "notificationstatus" changes only later, when
                                    // SubscribeCallback gets the result, and not within this
                                    // method.
                                    subscribeCall.enqueue(new SubscribeCallback());
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        }
                    }
                    // Returns here even when pushApi is null, so that case neither subscribes nor
                    // starts the fetcher.
                    return;
                }
            }
            // No token or device id stored yet: fetch the installation id instead
            new Thread(InstallationIdFetcher.INSTANCE).start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }

    /**
     * Asks the push API to drop the stored token and device id. UnsubscribeCallback records the
     * outcome in "notificationstatus".
     */
    public final void unsubscribeFromNotifications() {
        AppApiService pushApi = apiProvider.pushApi;
        if (pushApi != null) {
            SharedPreferences sharedPreferences = AppPrefs.preferences;
            // Sends whatever is stored, empty strings included; unlike subscribe, no value is
            // checked first.
            Call<JsonElement> unsubscribeCall = pushApi.unsubscribe("android-example-app", sharedPreferences.getString("tokenFirebase", ""), sharedPreferences.getString("deviceId", ""));
            if (unsubscribeCall != null) {
                unsubscribeCall.enqueue(new UnsubscribeCallback());
            }
        }
    }
}
