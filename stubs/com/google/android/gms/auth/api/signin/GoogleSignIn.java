// Stand-in for Google Sign-In (needs the Play services app and Google's servers); see README.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Sign-In's GoogleSignIn: play-services-auth is not on the class path here,
 * and signing in needs the Play services app and Google's servers. GoogleSignInOptions and
 * GoogleSignInAccount are the real ones (from play-services-base).
 *
 * Nothing signs anyone in: the sign-in intent (GoogleSignInClient.getSignInIntent) is answered
 * by the run, whose result intent names the account in these string extras:
 *   EXTRA_ID ("signin.id", required), EXTRA_DISPLAY_NAME ("signin.displayName"),
 *   EXTRA_EMAIL ("signin.email"), EXTRA_PHOTO_URL ("signin.photoUrl").
 * getSignedInAccountFromIntent hands back a Task holding that account, or a failed Task
 * (ApiException, status 12500 SIGN_IN_FAILED) when the result names no account.
 */
public final class GoogleSignIn {
    public static final String EXTRA_ID = "signin.id";
    public static final String EXTRA_DISPLAY_NAME = "signin.displayName";
    public static final String EXTRA_EMAIL = "signin.email";
    public static final String EXTRA_PHOTO_URL = "signin.photoUrl";

    /** GoogleSignInStatusCodes.SIGN_IN_FAILED */
    private static final int SIGN_IN_FAILED = 12500;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /**
     * The real method reads the result of Google's sign-in activity; here the account comes only
     * from the string extras, and a null intent or a missing id gives a failed Task.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ID);
        if (id == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED)));
        }
        try {
            // The account is built by GoogleSignInAccount's own JSON reader (what Google's
            // sign-in storage uses to restore an account).
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("displayName", data.getStringExtra(EXTRA_DISPLAY_NAME));
            json.put("email", data.getStringExtra(EXTRA_EMAIL));
            json.put("photoUrl", data.getStringExtra(EXTRA_PHOTO_URL));
            // Long.MAX_VALUE / 1000 puts the expiry as far ahead as a seconds value allows, where
            // an account from a real sign-in carries an actual expiry.
            json.put("expirationTime", String.valueOf(Long.MAX_VALUE / 1000));
            json.put("obfuscatedIdentifier", id);
            json.put("grantedScopes", new org.json.JSONArray());
            return Tasks.forResult(GoogleSignInAccount.zaa(json.toString()));
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED)));
        }
    }
}
