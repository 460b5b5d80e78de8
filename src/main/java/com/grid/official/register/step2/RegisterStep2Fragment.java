/*
 * Runs the second registration screen, where the user enters an email address and ticks a consent
 * box, then sends the email to the server for validation. onViewCreated wires the views. It turns
 * the tail of the policy sentence into a coloured link to the web view destination, clears the
 * email error on typing, and on Next checks the input before enqueuing a validateStep2 call whose
 * result goes to RegisterStep2Callback. All views come through findCachedView, which fills
 * viewCache and relies on onDestroyView to empty it. Navigation arguments are read through
 * Step2ArgLookup, and only the default short URL is sent from here.
 */
package com.grid.official.register.step2;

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
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.grid.official.R;

import app.analytics.AnalyticsLogger;
import app.error.ClickableLinkMovement;
import app.network.ApiClient;
import app.network.CommentApiService;
import app.register.step2.RegisterStep2Callback;
import app.register.step2.response.ValidationStepTwoResponse;
import app.util.AppUtilsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import retrofit2.Call;

public final class RegisterStep2Fragment extends Fragment {
    /**
     * Maps a view id to its view and is filled by findCachedView. It stays null until the first
     * lookup.
     */
    public HashMap viewCache;
    /**
     * Each fragment builds its own ApiClient. If its commentApi field is null, pressing Next sends
     * nothing.
     */
    public ApiClient repository = new ApiClient();
    /**
     * Each Lazy wraps a Step2ArgLookup whose number uses Step2ArgLookup's own mapping, where 2 is
     * "fullname", not Step3ArgLookup's, where 2 is "fromPage". The bundle is read when getValue is
     * called, not while these fields are being initialized.
     */
    public final Lazy fullNameArg = AppUtilsKt.lazy(new Step2ArgLookup(2, this));
    public final Lazy genderArg = AppUtilsKt.lazy(new Step2ArgLookup(3, this));
    public final Lazy birthdateArg = AppUtilsKt.lazy(new Step2ArgLookup(0, this));
    public final Lazy phoneArg = AppUtilsKt.lazy(new Step2ArgLookup(4, this));
    public final Lazy defaultShortUrlArg = AppUtilsKt.lazy(new Step2ArgLookup(5, this));
    public final Lazy fromPageArg = AppUtilsKt.lazy(new Step2ArgLookup(1, this));
    /**
     * Holds the analytics logger, which is created from TrackerFactory when getValue is called.
     * onViewCreated is its only reader here, and the fragment has a context by then.
     */
    public final Lazy tracker;

    /**
     * Builds the logger from requireContext(), which throws IllegalStateException when the
     * fragment is not attached, so it must only be invoked while attached.
     */
    class TrackerFactory extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {
        @Override
        public final AnalyticsLogger invoke() {
            Context context = RegisterStep2Fragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return new AnalyticsLogger(context);
        }

        TrackerFactory() {
            super(0);
        }
    }

    public RegisterStep2Fragment() {
        tracker = AppUtilsKt.lazy(new TrackerFactory());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // framework adds the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_register_two, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // getView() already returns the inflated view when onViewCreated runs, so findCachedView
        // can find the child views from here on.
        Intrinsics.checkNotNullParameter(view, "view");
        ((TextView) findCachedView(R.id.policy)).setText(HtmlCompat.fromHtml("Dengan menekan tombol “Lanjutkan”, kamu menyetujui bahwa data dan informasi Lumo Inc ID milikmu akan digunakan untuk memberikan layanan sesuai <font color=\"#007aff\">Kebijakan Data Pribadi Lumo Inc.</font>", HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
        // The text rendered from HTML with BufferType.SPANNABLE is copied into a SpannableString.
        // The copy keeps the spans made from the HTML, takes the two new spans and is set back
        // onto the view below.
        TextView policyView = (TextView) findCachedView(R.id.policy);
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
        // A tap anywhere from offset 143 to the end opens the web view destination with channel
        // "privacypolicy". Both spans are SPAN_EXCLUSIVE_EXCLUSIVE. The text must be at
        // least 143 characters long, or setSpan throws.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "textView");
                // The controller is found from this fragment, so the web view destination opens in
                // the same navigation graph that hosts this screen.
                NavController controller = NavHostFragment.findNavController(RegisterStep2Fragment.this);
                // Navigation arguments for the privacy policy web page
                HashMap<String, String> map = new HashMap<>();
                // The map always holds "channel", so the containsKey check always passes and the
                // bundle always carries "channel" = "privacypolicy".
                map.put("channel", "privacypolicy");
                Bundle arguments = new Bundle();
                if (map.containsKey("channel")) {
                    arguments.putString("channel", map.get("channel"));
                }
                // Null NavOptions means the navigateToWebView action's own options apply.
                controller.navigate(R.id.navigateToWebView, arguments, null);
            }
        }, 143, ((TextView) findCachedView(R.id.policy)).getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sets the spanned copy back on the view. Until this call, the colour and click spans
        // exist only on the copy and are not shown.
        policyView = (TextView) findCachedView(R.id.policy);
        Intrinsics.checkNotNullExpressionValue(policyView, "policy");
        policyView.setText(spannable);
        policyView = (TextView) findCachedView(R.id.policy);
        Intrinsics.checkNotNullExpressionValue(policyView, "policy");
        // TextView passes taps to ClickableSpan.onClick only through a movement method, so the
        // link depends on this call.
        policyView.setMovementMethod(new ClickableLinkMovement());
        ((TextInputEditText) findCachedView(R.id.useremail)).addTextChangedListener(new TextWatcher() {
            public final void afterTextChanged(Editable editable) {
            }

            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Clears the email error on every edit, so a message left by the last Next press goes
            // away once the user types.
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                TextInputLayout textInputLayout = (TextInputLayout) RegisterStep2Fragment.this.findCachedView(R.id.useremail_layout);
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "useremail_layout");
                textInputLayout.setError(null);
            }
        });
        ((MaterialButton) findCachedView(R.id.next)).setOnClickListener(new View.OnClickListener() {
            // Both checks always run before the decision, so an invalid email and an unticked box
            // show their two messages together.
            public final void onClick(View view) {
                // This becomes true only when the box is ticked and emailValid is still true. For
                // example, an empty email with the box ticked gives valid = emailValid = false,
                // and only the email message shows.
                boolean valid = false;
                TextInputLayout emailLayout = (TextInputLayout) RegisterStep2Fragment.this.findCachedView(R.id.useremail_layout);
                Intrinsics.checkNotNullExpressionValue(emailLayout, "useremail_layout");
                // Messages from the previous press are cleared first, so only the current problems
                // are shown.
                emailLayout.setError(null);
                TextView errorMessage = (TextView) RegisterStep2Fragment.this.findCachedView(R.id.responseErrorMessage);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "responseErrorMessage");
                errorMessage.setText("");
                boolean emailValid = true;
                String emailFieldName = "useremail";
                AppCompatEditText emailInput = (TextInputEditText) RegisterStep2Fragment.this.findCachedView(R.id.useremail);
                Intrinsics.checkNotNullExpressionValue(emailInput, emailFieldName);
                CharSequence emailText = emailInput.getText();
                // A null or empty field is rejected without calling isValidEmail. Both failure
                // paths show the same email_errormessage string.
                if (emailText == null || emailText.length() == 0) {
                    emailLayout = (TextInputLayout) RegisterStep2Fragment.this.findCachedView(R.id.useremail_layout);
                    Intrinsics.checkNotNullExpressionValue(emailLayout, "useremail_layout");
                    emailLayout.setError(RegisterStep2Fragment.this.getResources().getString(R.string.email_errormessage));
                    emailValid = false;
                } else {
                    emailInput = (TextInputEditText) RegisterStep2Fragment.this.findCachedView(R.id.useremail);
                    Intrinsics.checkNotNullExpressionValue(emailInput, emailFieldName);
                    // The format test belongs to AppUtilsKt.isValidEmail. A false result gives the
                    // same message as an empty field.
                    if (!AppUtilsKt.isValidEmail(String.valueOf(emailInput.getText()))) {
                        emailLayout = (TextInputLayout) RegisterStep2Fragment.this.findCachedView(R.id.useremail_layout);
                        Intrinsics.checkNotNullExpressionValue(emailLayout, "useremail_layout");
                        emailLayout.setError(RegisterStep2Fragment.this.getResources().getString(R.string.email_errormessage));
                        emailValid = false;
                    }
                }
                CheckBox checkbox = (MaterialCheckBox) RegisterStep2Fragment.this.findCachedView(R.id.checkbox);
                Intrinsics.checkNotNullExpressionValue(checkbox, "checkbox");
                // An unticked box reports to responseErrorMessage, not to the email layout, and
                // leaves valid false whatever the email check found.
                if (!checkbox.isChecked()) {
                    errorMessage = (TextView) RegisterStep2Fragment.this.findCachedView(R.id.responseErrorMessage);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "responseErrorMessage");
                    errorMessage.setText(RegisterStep2Fragment.this.getResources().getString(R.string.checkbox_errormessage));
                } else {
                    valid = emailValid;
                }
                // Only a form that passed both checks reaches the network.
                if (valid) {
                    RegisterStep2Fragment fragment = RegisterStep2Fragment.this;
                    emailInput = (TextInputEditText) fragment.findCachedView(R.id.useremail);
                    Intrinsics.checkNotNullExpressionValue(emailInput, emailFieldName);
                    String email = String.valueOf(emailInput.getText());
                    CommentApiService commentApi = fragment.repository.commentApi;
                    // A null commentApi or a null Call ends the press silently, with no request
                    // and no message.
                    if (commentApi != null) {
                        // String.valueOf on a null String gives the text "null", so a missing
                        // default_short_url argument is sent as that four-letter text.
                        Call<ValidationStepTwoResponse> call = commentApi.validateStep2(email, String.valueOf((String) fragment.defaultShortUrlArg.getValue()));
                        if (call != null) {
                            // enqueue runs the request asynchronously. RegisterStep2Callback
                            // receives this fragment and the email that was submitted.
                            call.enqueue(new RegisterStep2Callback(fragment, email));
                        }
                    }
                }
            }
        });
        ((AnalyticsLogger) this.tracker.getValue()).logOpenScreen("Register Step 2", "");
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
     * searched again on the next call. A cached view keeps being returned after the layout is
     * inflated again, so the map must be emptied whenever the view is replaced.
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
