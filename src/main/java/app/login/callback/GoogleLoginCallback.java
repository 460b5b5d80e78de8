/*
 * Handles the server's reply to a Google sign-in and keeps the local Google session in step with
 * it. A successful reply with a non-empty account id stores the user data, with the photo url
 * given to the constructor, and marks the login as Google. It then shows a local push notification
 * and a toast and calls returnToSource. A reply without an id, or a transport failure, signs out
 * of the Google client and resets login state once sign-out completes. Error statuses and
 * exceptions only log to Logger and analytics. Every path of onResponse and onFailure hides
 * load_layout.
 */
package app.login.callback;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.analytics.AnalyticsLogger;
import app.error.AppPrefs;
import app.login.model.LoginSocialResponse;
import app.login.model.Success;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.grid.official.R;
import com.grid.official.login.LoginFragment;

import kotlin.text.StringsKt;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.log.Logger;

/**
 * Handles the server reply after Google sign-in. photoUrl is the Google account's photo url (empty
 * when it has none) and is stored with the user data when the login succeeds.
 */
public final class GoogleLoginCallback implements Callback<LoginSocialResponse> {
    /**
     * Fragment that supplies the Google sign-in client, the notification helper, the context and
     * the load_layout view.
     */
    public final LoginFragment fragment;
    public final String photoUrl;

    public GoogleLoginCallback(LoginFragment loginFragment, String photoUrl) {
        this.fragment = loginFragment;
        this.photoUrl = photoUrl;
    }

    @Override // Callback
    public void onResponse(Call<LoginSocialResponse> call, Response<LoginSocialResponse> response) {
        String name;
        // The outcome of app.text.StringHelper.checkedIsSuccessful picks the branch: true leads to
        // parsing the body, false to the error-status path.
        if (app.text.StringHelper.checkedIsSuccessful(call, "call", response, "response")) {
            try {
                LoginFragment loginFragment = this.fragment;
                LoginSocialResponse loginSocialResponse = response.body();
                Success success = loginSocialResponse != null ? loginSocialResponse.getSuccess() : null;
                if (success != null) {
                    name = success.getName();
                } else {
                    name = null;
                }
                String email = success != null ? success.getEmail() : null;
                String id = success != null ? success.getAccountId() : null;
                List<String> sources = success != null ? success.getSources() : null;
                List<String> categories = success != null ? success.getCategories() : null;
                // hasId is false for a null or empty id, and that false choice sends the flow into
                // the sign-out branch.
                boolean hasId = true;
                if (id == null || id.length() == 0) {
                    hasId = false;
                }
                if (hasId) {
                    AppPrefs.setLoginStatus(true);
                    // The Google flag is set here as well as the general login status, so other
                    // code can tell this login from a password login.
                    AppPrefs.setGoogleLogin(true);
                    AppPrefs.setUserId(id);
                    AppPrefs.setUserName(name);
                    AppPrefs.setUserEmail(email);
                    AppPrefs.setUserVendor("google");
                    // The picture comes from the Google account passed to the constructor, not
                    // from the server reply.
                    AppPrefs.setUserPP(this.photoUrl);
                    // String.valueOf turns a null name into the text "null" for the notification.
                    loginFragment.notificationHelper.showPushNotification("local", loginFragment.requireContext(), String.valueOf(name), null);
                    // An absent or empty list stores "" rather than a lone ",". Otherwise the list text,
                    // e.g. "[news, sport]", loses its brackets and gains a trailing comma, giving
                    // "news, sport,", before the spaces are removed.
                    if (categories != null && categories.size() != 0) {
                        AppPrefs.setSelectedCategory(StringsKt.replace(String.valueOf(categories).subSequence(1, String.valueOf(categories).length() - 1).toString() + ",", " ", "", false));
                    } else {
                        AppPrefs.setSelectedCategory("");
                    }
                    if (sources != null && sources.size() != 0) {
                        // Sources get the same bracket removal, trailing comma and space removal
                        // as the categories above.
                        AppPrefs.setSelectedSource(StringsKt.replace(String.valueOf(sources).subSequence(1, String.valueOf(sources).length() - 1).toString() + ",", " ", "", false));
                    } else {
                        AppPrefs.setSelectedSource("");
                    }
                    Toast.makeText(loginFragment.getContext(), loginFragment.getResources().getString(R.string.snackbar_login_success), Toast.LENGTH_SHORT).show();
                    loginFragment.returnToSource();
                } else {
                    // No id means the server refused the account, so the Google session is ended
                    // before the failure toast appears.
                    Task<Void> signOutTask = LoginFragment.getGoogleSignInClient(loginFragment).signOut();
                    signOutTask.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override // com.google.android.gms.tasks.OnCompleteListener
                        public final void onComplete(Task<Void> task) {
                            // Only loginStatus is cleared here, and only when it is currently
                            // true; the other stored user fields stay as they were.
                            SharedPreferences.Editor editor = AppPrefs.preferences.edit();
                            if (AppPrefs.preferences.getBoolean("loginStatus", false)) {
                                editor.putBoolean("loginStatus", false);
                            }
                            editor.apply();
                            Toast.makeText(GoogleLoginCallback.this.fragment.getContext(), GoogleLoginCallback.this.fragment.getResources().getString(R.string.snackbar_login_failed), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception e) {
                // An exception here only logs; no message is shown, though load_layout is still
                // hidden below.
                e.printStackTrace();
                Logger.logInfo("onFailure: " + e);
                LoginFragment.getAnalytics(this.fragment).logApiCallFailure("Google Login Failed 1", "", String.valueOf(e.getMessage()));
            }
        } else {
            // A non-successful status logs the HTTP code and sends it as text to analytics,
            // without signing out.
            StringBuilder message = app.text.StringHelper.newBuilderFrom("onFailure: Code ");
            message.append(response.code());
            Logger.logInfo(message.toString());
            AnalyticsLogger analytics = LoginFragment.getAnalytics(this.fragment);
            analytics.logApiCallFailure("Google Login Failed 2", "", String.valueOf(response.code()));
        }
        // Reached on every path of onResponse, so the loading layout never stays visible after a
        // reply.
        this.fragment.findViewById(R.id.load_layout).setVisibility(View.GONE);
    }

    @Override // Callback
    public void onFailure(Call<LoginSocialResponse> call, Throwable th) {
        // Transport failure: the request url and message go to analytics before the Google client
        // is signed out.
        Logger.logInfo("onFailure: Code " + th.getMessage());
        AnalyticsLogger analytics = LoginFragment.getAnalytics(this.fragment);
        String url = call.request().url().toString();
        analytics.logApiCallFailure("Google Login Failed 3", url, String.valueOf(th.getMessage()));
        Task<Void> signOutTask = LoginFragment.getGoogleSignInClient(this.fragment).signOut();
        signOutTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override // com.google.android.gms.tasks.OnCompleteListener
            public final void onComplete(Task<Void> task) {
                // This reset runs only when the sign-out task completes, so it can come after
                // load_layout has been hidden below; it clears name, email, vendor and picture but
                // not the user id.
                AppPrefs.setLoginStatus(false);
                AppPrefs.setUserName("");
                AppPrefs.setUserEmail("");
                AppPrefs.setUserVendor("");
                AppPrefs.setUserPP("");
                Toast.makeText(GoogleLoginCallback.this.fragment.getContext(), GoogleLoginCallback.this.fragment.getResources().getString(R.string.snackbar_login_failed), Toast.LENGTH_SHORT).show();
            }
        });
        this.fragment.findViewById(R.id.load_layout).setVisibility(View.GONE);
    }
}
