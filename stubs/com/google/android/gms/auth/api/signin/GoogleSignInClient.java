// Stand-in for Google Sign-In (needs the Play services app and Google's servers); see README.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth is not on the class path
 * here). The sign-in intent goes to no activity of this app: the run answers it with a result
 * intent as GoogleSignIn describes. Signing out has nothing to undo and completes at once.
 */
public class GoogleSignInClient {
    /** The action of the sign-in intent, so a run can recognise it. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;

    /**
     * The options go unused here, unlike Google Sign-In, which builds its sign-in intent from
     * them.
     */
    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
