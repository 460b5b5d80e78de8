/*
 * Retrofit callback for the version check that writes the reported version into the shared
 * preferences the account screen reads. A failure is only logged, so the last stored value stays
 * in place.
 */
package app.account.version;

import android.content.SharedPreferences;

import app.error.AppPrefs;

import com.google.gson.JsonElement;
import com.grid.official.account.AccountFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Stores the newest app version from the update check under "appsVersion". The value is kept as
 * JSON text, quotes included; AccountFragment strips them before comparing.
 */
public final class AppVersionCallback implements Callback<JsonElement> {
    public final AccountFragment fragment;

    public AppVersionCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        JsonElement body = response.body();
        // Each check guards the next step. A null body, as Retrofit gives for an error status, a
        // body that is not an object, or a missing version key all leave the stored value
        // untouched.
        if (body != null && body.isJsonObject() && body.getAsJsonObject().get("version") != null) {
            SharedPreferences.Editor editor = AppPrefs.preferences.edit();
            editor.putString("appsVersion", body.getAsJsonObject().get("version").toString());
            // apply() writes to disk in the background, but a read right after it already sees the
            // new value in memory.
            editor.apply();
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        Timber.d("onFailure: " + t.getMessage());
    }
}
