/*
 * Runs the third registration screen, where the user picks a password and confirms it, then
 * submits the whole sign-up. onViewCreated sets up the same tappable policy link as the email step
 * and clears each field's error as it is edited. On Next it checks emptiness, strength and match
 * before calling signUp with the profile values from the fragment arguments plus both password
 * fields. Arguments are read through Step3ArgLookup, and the response goes to
 * RegisterStep3Callback. Views come through findCachedView, whose map onDestroyView empties.
 */
package com.grid.official.register.step3;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.grid.official.R;

import app.analytics.AnalyticsLogger;
import app.error.ClickableLinkMovement;
import app.network.ApiClient;
import app.network.CommentApiService;
import app.register.model.SignUpResponse;
import app.register.step3.RegisterStep3Callback;
import app.util.AppUtilsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.regex.Pattern;

import retrofit2.Call;

public final class RegisterStep3Fragment extends Fragment {
    /**
     * Maps a view id to its view for findCachedView. It stays null until the first lookup.
     */
    public HashMap viewCache;
    /**
     * Each fragment builds its own ApiClient. A null commentApi means Next sends nothing.
     */
    public ApiClient repository = new ApiClient();
    /**
     * "[a-z]" with find() is true when at least one ASCII lowercase letter appears anywhere in the
     * password.
     */
    public final Pattern lowercasePattern;
    /**
     * With find(), the lookahead "(?=.*[0-9])" matches at some position whenever a digit follows
     * it, so for single-line input it is true when the password holds any digit.
     */
    public final Pattern digitPattern;
    /**
     * The argument lazies are filled in the constructor with Step3ArgLookup instances. Their
     * numbers follow Step3ArgLookup's mapping, where 1 is "email".
     */
    public final Lazy fullNameArg;
    public final Lazy genderArg;
    public final Lazy birthdateArg;
    public final Lazy phoneArg;
    public final Lazy emailArg;
    public final Lazy defaultShortUrlArg;
    public final Lazy fromPageArg;
    /**
     * Holds the analytics logger, created from TrackerFactory when getValue is called.
     * onViewCreated is its only reader here.
     */
    public final Lazy tracker;

    /**
     * Builds the logger from requireContext(), which throws IllegalStateException when the
     * fragment is not attached, so it must only be invoked while attached.
     */
    class TrackerFactory extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {
        @Override
        public final AnalyticsLogger invoke() {
            Context context = RegisterStep3Fragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return new AnalyticsLogger(context);
        }

        TrackerFactory() {
            super(0);
        }
    }

    public RegisterStep3Fragment() {
        Pattern compile = Pattern.compile("[a-z]");
        Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(\"[a-z]\")");
        this.lowercasePattern = compile;
        // Both patterns are compiled once per fragment and reused on every Next press.
        compile = Pattern.compile("(?=.*[0-9])");
        Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(\"(?=.*[0-9])\")");
        this.digitPattern = compile;
        // The numbers here are Step3ArgLookup's indexes and are not those of Step2ArgLookup. For
        // example, 3 is "fullname" here, while in step 2 it is "gender".
        this.fullNameArg = AppUtilsKt.lazy(new Step3ArgLookup(3, this));
        this.genderArg = AppUtilsKt.lazy(new Step3ArgLookup(4, this));
        this.birthdateArg = AppUtilsKt.lazy(new Step3ArgLookup(0, this));
        this.phoneArg = AppUtilsKt.lazy(new Step3ArgLookup(5, this));
        this.emailArg = AppUtilsKt.lazy(new Step3ArgLookup(1, this));
        this.defaultShortUrlArg = AppUtilsKt.lazy(new Step3ArgLookup(6, this));
        this.fromPageArg = AppUtilsKt.lazy(new Step3ArgLookup(2, this));
        this.tracker = AppUtilsKt.lazy(new TrackerFactory());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // framework adds the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_register_three, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // getView() already returns the inflated view when onViewCreated runs, so findCachedView
        // can find the child views from here on.
        Intrinsics.checkNotNullParameter(view, "view");
        ((TextView) findCachedView(R.id.policy)).setText(HtmlCompat.fromHtml("Dengan menekan tombol “Lanjutkan”, kamu menyetujui bahwa data dan informasi Lumo Inc ID milikmu akan digunakan untuk memberikan layanan sesuai <font color=\"#007aff\">Kebijakan Data Pribadi Lumo Inc.</font>", HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
        TextView policyView = (TextView) findCachedView(R.id.policy);
        // The text rendered from HTML is copied into a SpannableString. The copy keeps the HTML
        // spans, takes the colour and click spans, and is set back onto the view below.
        Intrinsics.checkNotNullExpressionValue(policyView, "policy");
        CharSequence text = policyView.getText();
        SpannableString spannable = new SpannableString(text);
        Context context = getContext();
        // Resources.getColor resolves the colour against the context theme. When getContext() is
        // null it passes a null theme.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorDodgerBlue, context != null ? context.getTheme() : null));
        policyView = (TextView) findCachedView(R.id.policy);
        Intrinsics.checkNotNullExpressionValue(policyView, "policy");
        // 143 is where the linked policy title starts in the rendered text
        spannable.setSpan(foregroundColorSpan, 143, policyView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A tap from offset 143 to the end opens the web view destination with channel
        // "privacypolicy". Both spans are SPAN_EXCLUSIVE_EXCLUSIVE. The text must be at
        // least 143 characters long, or setSpan throws.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "textView");
                NavController controller = NavHostFragment.findNavController(RegisterStep3Fragment.this);
                // Navigation arguments for the privacy policy web page
                HashMap<String, String> map = new HashMap<>();
                // The map always holds "channel", so the containsKey check always passes and the
                // bundle carries "channel" = "privacypolicy".
                map.put("channel", "privacypolicy");
                Bundle arguments = new Bundle();
                if (map.containsKey("channel")) {
                    arguments.putString("channel", map.get("channel"));
                }
                // Null NavOptions means the navigateToWebView action's own options apply.
                controller.navigate(R.id.navigateToWebView, arguments, null);
            }
        }, 143, ((TextView) findCachedView(R.id.policy)).getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyView = (TextView) findCachedView(R.id.policy);
        Intrinsics.checkNotNullExpressionValue(policyView, "policy");
        // Sets the spanned copy back on the view. Until this call, the new spans exist only on the
        // copy.
        policyView.setText(spannable);
        policyView = (TextView) findCachedView(R.id.policy);
        Intrinsics.checkNotNullExpressionValue(policyView, "policy");
        // TextView passes taps to ClickableSpan.onClick only through a movement method, so the
        // link depends on this call.
        policyView.setMovementMethod(new ClickableLinkMovement());
        ((TextInputEditText) findCachedView(R.id.password)).addTextChangedListener(new TextWatcher() {
            public final void afterTextChanged(Editable editable) {
            }

            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Editing the password clears only the password error. The confirmation error stays
            // until that field is edited or Next is pressed again.
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                TextInputLayout textInputLayout = (TextInputLayout) RegisterStep3Fragment.this.findCachedView(R.id.password_layout);
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "password_layout");
                textInputLayout.setError(null);
            }
        });
        ((TextInputEditText) findCachedView(R.id.konfirmasipassword)).addTextChangedListener(new TextWatcher() {
            public final void afterTextChanged(Editable editable) {
            }

            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Editing the confirmation clears only its own error.
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                TextInputLayout textInputLayout = (TextInputLayout) RegisterStep3Fragment.this.findCachedView(R.id.konfirmasipassword_layout);
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "konfirmasipassword_layout");
                textInputLayout.setError(null);
            }
        });
        ((MaterialButton) findCachedView(R.id.next)).setOnClickListener(new View.OnClickListener() {
            // Every check runs before the decision, so several messages can show after one press.
            // The request is sent only when valid ends up true.
            public final void onClick(View view) {
                String passwordName = "password";
                TextInputLayout passwordLayout = (TextInputLayout) RegisterStep3Fragment.this.findCachedView(R.id.password_layout);
                Intrinsics.checkNotNullExpressionValue(passwordLayout, "password_layout");
                // Errors from the previous press are cleared first, so only the current problems
                // show.
                passwordLayout.setError(null);
                String confirmLayoutName = "konfirmasipassword_layout";
                TextInputLayout confirmLayout = (TextInputLayout) RegisterStep3Fragment.this.findCachedView(R.id.konfirmasipassword_layout);
                Intrinsics.checkNotNullExpressionValue(confirmLayout, confirmLayoutName);
                confirmLayout.setError(null);
                boolean valid = false;
                AppCompatEditText passwordInput = (TextInputEditText) RegisterStep3Fragment.this.findCachedView(R.id.password);
                Intrinsics.checkNotNullExpressionValue(passwordInput, passwordName);
                String passwordLayoutName = "password_layout";
                CharSequence passwordText = passwordInput.getText();
                boolean passwordValid;
                // An empty password is marked here, but the strength check below runs as well.
                if (passwordText == null || passwordText.length() == 0) {
                    passwordLayout = (TextInputLayout) RegisterStep3Fragment.this.findCachedView(R.id.password_layout);
                    Intrinsics.checkNotNullExpressionValue(passwordLayout, passwordLayoutName);
                    passwordLayout.setError(RegisterStep3Fragment.this.getResources().getString(R.string.password_errormessage));
                    passwordValid = false;
                } else {
                    passwordValid = true;
                }
                // A strong password needs a lowercase letter, a digit and a length of at least 8,
                // tested in that order, and a failed test skips the rest. For example, "abc12345"
                // passes all three at exactly 8 characters, "abcdefgh" fails on the digit and
                // "abc1234" fails at length 7.
                boolean strongPassword = false;
                RegisterStep3Fragment fragment = RegisterStep3Fragment.this;
                AppCompatEditText lowercaseInput = (TextInputEditText) fragment.findCachedView(R.id.password);
                Intrinsics.checkNotNullExpressionValue(lowercaseInput, passwordName);
                if (fragment.lowercasePattern.matcher(lowercaseInput.getText()).find()) {
                    AppCompatEditText digitInput = (TextInputEditText) fragment.findCachedView(R.id.password);
                    Intrinsics.checkNotNullExpressionValue(digitInput, passwordName);
                    if (fragment.digitPattern.matcher(digitInput.getText()).find()) {
                        passwordInput = (TextInputEditText) RegisterStep3Fragment.this.findCachedView(R.id.password);
                        Intrinsics.checkNotNullExpressionValue(passwordInput, passwordName);
                        Editable text = passwordInput.getText();
                        // checkNotNull throws a NullPointerException if the field returns null
                        // text.
                        Intrinsics.checkNotNull(text);
                        strongPassword = text.length() >= 8;
                    }
                }
                // setError replaces any message set above. An empty password fails both checks and
                // ends up showing this literal strength message.
                if (!strongPassword) {
                    passwordLayout = (TextInputLayout) RegisterStep3Fragment.this.findCachedView(R.id.password_layout);
                    Intrinsics.checkNotNullExpressionValue(passwordLayout, passwordLayoutName);
                    passwordLayout.setError("Password barumu harus setidaknya 8 karakter, mengandung angka, huruf kapital, dan huruf kecil.");
                    passwordValid = false;
                }
                passwordInput = (TextInputEditText) RegisterStep3Fragment.this.findCachedView(R.id.password);
                Intrinsics.checkNotNullExpressionValue(passwordInput, passwordName);
                String password = String.valueOf(passwordInput.getText());
                AppCompatEditText confirmInput = (TextInputEditText) RegisterStep3Fragment.this.findCachedView(R.id.konfirmasipassword);
                Intrinsics.checkNotNullExpressionValue(confirmInput, "konfirmasipassword");
                // Intrinsics.areEqual compares with equals, so the two texts must match exactly,
                // case included.
                if (!Intrinsics.areEqual(password, String.valueOf(confirmInput.getText()))) {
                    confirmLayout = (TextInputLayout) RegisterStep3Fragment.this.findCachedView(R.id.konfirmasipassword_layout);
                    Intrinsics.checkNotNullExpressionValue(confirmLayout, confirmLayoutName);
                    confirmLayout.setError("Konfirmasi password tidak sama");
                    passwordValid = false;
                }
                confirmInput = (TextInputEditText) RegisterStep3Fragment.this.findCachedView(R.id.konfirmasipassword);
                Intrinsics.checkNotNullExpressionValue(confirmInput, "konfirmasipassword");
                CharSequence confirmText = confirmInput.getText();
                // An empty confirmation replaces the mismatch message with its own and keeps valid
                // false. For example, with password "abc12345" and an empty confirmation, the
                // mismatch message is set and then overwritten.
                if (confirmText == null || confirmText.length() == 0) {
                    confirmLayout = (TextInputLayout) RegisterStep3Fragment.this.findCachedView(R.id.konfirmasipassword_layout);
                    Intrinsics.checkNotNullExpressionValue(confirmLayout, confirmLayoutName);
                    confirmLayout.setError("Silahkan masukkan konfirmasi password Anda");
                } else {
                    // This is reached only with a non-empty confirmation, and valid then takes
                    // whatever the password checks left in passwordValid.
                    valid = passwordValid;
                }
                // Any failure stops here with its messages shown and no request made.
                if (!valid) {
                    return;
                }
                // Both fields are read again to get the values to submit.
                passwordInput = (TextInputEditText) fragment.findCachedView(R.id.password);
                Intrinsics.checkNotNullExpressionValue(passwordInput, passwordName);
                String passwordValue = String.valueOf(passwordInput.getText());
                confirmInput = (TextInputEditText) RegisterStep3Fragment.this.findCachedView(R.id.konfirmasipassword);
                Intrinsics.checkNotNullExpressionValue(confirmInput, "konfirmasipassword");
                String confirmValue = String.valueOf(confirmInput.getText());
                // A null commentApi or a null Call ends the press silently, with no request and no
                // message.
                CommentApiService commentApi = fragment.repository.commentApi;
                if (commentApi != null) {
                    // Each argument goes through String.valueOf, so a missing key is sent as the
                    // text "null". The password and confirmation are sent as typed, and the
                    // remaining boolean and string arguments are fixed values.
                    Call<SignUpResponse> call = commentApi.signUp(String.valueOf((String) fragment.fullNameArg.getValue()), String.valueOf((String) fragment.genderArg.getValue()), String.valueOf((String) fragment.birthdateArg.getValue()), String.valueOf((String) fragment.phoneArg.getValue()), String.valueOf((String) fragment.emailArg.getValue()), String.valueOf((String) fragment.defaultShortUrlArg.getValue()), passwordValue, confirmValue, true, "grid", "test", "test", "test");
                    if (call != null) {
                        // enqueue runs the sign-up asynchronously, and RegisterStep3Callback
                        // receives this fragment.
                        call.enqueue(new RegisterStep3Callback(fragment));
                    }
                }
            }
        });
        ((AnalyticsLogger) this.tracker.getValue()).logOpenScreen("Register Step 3", "");
    }

    // Clears the cached views
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        // viewCache is created by the first findCachedView call, so it can still be null here.
        // Emptying it makes lookups after a new onCreateView search the new layout.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up a view once per id and keeps it in viewCache. While getView() is null it returns
     * null and caches nothing. A null findViewById result is stored but reads back as a miss, so that id is
     * searched again next time. A cached view keeps being returned after the layout is inflated
     * again, so the map must be emptied whenever the view is replaced.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
