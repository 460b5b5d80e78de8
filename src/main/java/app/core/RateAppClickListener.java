/*
 * On a dialog click, records in the shared preferences that the app has been rated, then opens the
 * store link held in the string resources with an ACTION_VIEW intent. The flag is written before
 * the activity starts, so it stays set even if starting the activity fails. The dialog and the
 * button index are not read.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.error.AppPrefs;

import com.grid.official.MainActivity;
import com.grid.official.R;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences preferences = AppPrefs.preferences;
        // A null preferences field ends in Intrinsics.throwUninitializedPropertyAccessException or,
        // if that returns, a NullPointerException from throw null.
        if(preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // The key is written exactly as spelled, mixed case included; any code that reads the flag
        // must use the same string.
        editor.putBoolean("googlePlayisRated", true);
        // apply records the change in memory at once and writes it to disk in the background
        // without waiting.
        editor.apply();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The link comes from a string resource, so the target is changed in resources, not here.
        intent.setData(Uri.parse(this.activity.getString(R.string.googleplay_market_link)));
        this.activity.startActivity(intent);
    }

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
