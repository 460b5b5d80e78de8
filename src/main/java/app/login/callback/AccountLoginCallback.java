/*
 * Handles the server's reply to an account login made with an id and password, driving the
 * LoginFragment's screen from the result. onResponse and onFailure are the two Retrofit entry
 * points. A successful reply with a non-empty account id stores the user data and the chosen
 * categories and sources through AppPrefs, shows a toast and calls returnToSource. A missing id,
 * an error status, an exception or a transport failure shows text in the errorMessage view. The
 * error status, the exception and the transport failure also log an analytics failure event,
 * numbered 1 to 3 to tell the paths apart. Every path hides load_layout.
 */
package app.login.callback;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.AnalyticsLogger;
import app.error.AppPrefs;
import app.login.model.LoginResponse;
import app.login.model.LoginSuccess;

import com.grid.official.R;
import com.grid.official.login.LoginFragment;

import kotlin.text.StringsKt;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.log.Logger;

public final class AccountLoginCallback implements Callback<LoginResponse> {
    /**
     * Fragment that supplies the context, the resources, the errorMessage and load_layout views
     * and the analytics logger.
     */
    public final LoginFragment fragment;

    public AccountLoginCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // Callback
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        List<String> categories;
        // The outcome of app.text.StringHelper.checkedIsSuccessful picks the branch: true leads to
        // parsing the body, false to the error-status path.
        if (app.text.StringHelper.checkedIsSuccessful(call, "call", response, "response")) {
            // Any exception thrown while reading the body or storing the values ends in the catch
            // below, so nothing after the throw runs.
            try {
                LoginResponse loginResponse = response.body();
                LoginSuccess success = loginResponse != null ? loginResponse.getSuccess() : null;
                String id = success != null ? success.getAccountId() : null;
                String name = success != null ? success.getName() : null;
                String email = success != null ? success.getEmail() : null;
                String profilePicture = success != null ? success.getProfilePicture() : null;
                List<String> sources = success != null ? success.getSources() : null;
                if (success != null) {
                    categories = success.getCategories();
                } else {
                    categories = null;
                }
                // A non-empty account id is the only test for success; name, email and picture are
                // stored even when null.
                if (!(id == null || id.length() == 0)) {
                    AppPrefs.setLoginStatus(true);
                    AppPrefs.setUserId(id);
                    AppPrefs.setUserName(name);
                    AppPrefs.setUserEmail(email);
                    AppPrefs.setUserPP(profilePicture);
                    // This fixed vendor tag marks a password login; the Google callback stores a
                    // different tag.
                    AppPrefs.setUserVendor("kompasid");
                    // An absent or empty list stores "" instead of ",". Otherwise, e.g., ["a", "b"] becomes
                    // "a, b," before the spaces are removed.
                    if (categories != null && categories.size() != 0) {
                        AppPrefs.setSelectedCategory(StringsKt.replace(String.valueOf(categories).subSequence(1, String.valueOf(categories).length() - 1).toString() + ",", " ", "", false));
                    } else {
                        AppPrefs.setSelectedCategory("");
                    }
                    if (sources != null && sources.size() != 0) {
                        // The end index comes from the raw list text, not from the trimmed text.
                        AppPrefs.setSelectedSource(StringsKt.replace(StringsKt.trim(String.valueOf(sources)).toString().subSequence(1, String.valueOf(sources).length() - 1).toString() + ",", " ", "", false));
                    } else {
                        AppPrefs.setSelectedSource("");
                    }
                    // The toast is shown before returnToSource, while the fragment's context is
                    // still used for it.
                    Toast.makeText(this.fragment.getContext(), this.fragment.getResources().getString(R.string.snackbar_login_success), Toast.LENGTH_SHORT).show();
                    this.fragment.returnToSource();
                } else {
                    // A reply without an id shows a fixed message that differs from the
                    // service-error text used on the other failure paths.
                    this.fragment.findViewById(R.id.errorMessage).setVisibility(View.VISIBLE);
                    ((TextView) this.fragment.findViewById(R.id.errorMessage)).setText("Nusa ID atau password yang kamu masukan salah");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logInfo("onFailure: " + e);
                this.fragment.findViewById(R.id.errorMessage).setVisibility(View.VISIBLE);
                ((TextView) this.fragment.findViewById(R.id.errorMessage)).setText("Sedang terjadi kendala pada layanan Nusa ID, silakan coba beberapa saat lagi");
                LoginFragment.getAnalytics(this.fragment).logApiCallFailure("Pelita Login Failed 1", "", String.valueOf(e.getMessage()));
            }
        } else {
            // A non-successful status logs the HTTP code, shows the service-error text and sends
            // the code as text to analytics.
            StringBuilder message = app.text.StringHelper.newBuilderFrom("onFailure: Code ");
            message.append(response.code());
            Logger.logInfo(message.toString());
            this.fragment.findViewById(R.id.errorMessage).setVisibility(View.VISIBLE);
            ((TextView) this.fragment.findViewById(R.id.errorMessage)).setText("Sedang terjadi kendala pada layanan Nusa ID, silakan coba beberapa saat lagi");
            LoginFragment.getAnalytics(this.fragment).logApiCallFailure("Pelita Login Failed 2", "", String.valueOf(response.code()));
        }
        // This line runs on every path of the method.
        this.fragment.findViewById(R.id.load_layout).setVisibility(View.GONE);
    }

    @Override // Callback
    public void onFailure(Call<LoginResponse> call, Throwable th) {
        // Called when no reply arrives; the url of the failed request is sent to analytics with
        // the throwable's message.
        this.fragment.findViewById(R.id.errorMessage).setVisibility(View.VISIBLE);
        ((TextView) this.fragment.findViewById(R.id.errorMessage)).setText("Sedang terjadi kendala pada layanan Nusa ID, silakan coba beberapa saat lagi");
        this.fragment.findViewById(R.id.load_layout).setVisibility(View.GONE);
        AnalyticsLogger analytics = LoginFragment.getAnalytics(this.fragment);
        String url = call.request().url().toString();
        analytics.logApiCallFailure("Pelita Login Failed 3", url, String.valueOf(th.getMessage()));
    }
}
