/*
 * Shows the final registration result and sends the user on from there. onViewCreated picks a
 * success or failure title, title colour and subtitle from the response argument, and fills the
 * e-mail argument into the subtitle template. It then sets a Next click that uses the fromPage
 * argument to navigate to the account, onboarding or login destination. Arguments come from
 * Lazy-wrapped readers and views from a per-id cache cleared in onDestroyView, and the screen
 * opening is logged as Register Step 5.
 */
package com.grid.official.register.step5;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.button.MaterialButton;
import com.grid.official.R;

import app.analytics.AnalyticsLogger;
import app.util.AppUtilsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class RegisterStep5Fragment extends Fragment {
    public final Lazy analytics;
    public final Lazy<String> responseArg;
    public final Lazy<String> fromPageArg;
    public final Lazy<String> emailArg;
    public HashMap viewCache;

    public RegisterStep5Fragment() {
        // Reader indices: 2 reads response, 1 reads fromPage, 0 reads email; the index, not the
        // field name, picks the bundle key.
        this.responseArg = AppUtilsKt.lazy(new RegisterStep5ArgumentReader(2, RegisterStep5Fragment.this));
        this.fromPageArg = AppUtilsKt.lazy(new RegisterStep5ArgumentReader(1, RegisterStep5Fragment.this));
        this.emailArg = AppUtilsKt.lazy(new RegisterStep5ArgumentReader(0, RegisterStep5Fragment.this));
        final class AnalyticsLoggerFactory extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {
            AnalyticsLoggerFactory() {
                super(0);
            }

            @Override
            public AnalyticsLogger invoke() {
                // requireContext throws when the fragment is not attached, so analytics is first
                // read in onViewCreated.
                Context context = RegisterStep5Fragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return new AnalyticsLogger(context);
            }
        }
        this.analytics = AppUtilsKt.lazy(new AnalyticsLoggerFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout must define title, subtitle and next, which onViewCreated uses directly.
        return inflater.inflate(R.layout.fragment_register_five, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String text;
        String subtitleTemplate;
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the exact string success selects the success texts. areEqual is null-safe, so a
        // missing response, any other value or a differently cased one shows the failure texts.
        if (Intrinsics.areEqual(this.responseArg.getValue(), "success")) {
            TextView title = (TextView)this.findCachedView(R.id.title);
            Intrinsics.checkNotNullExpressionValue(title, "title");
            text = this.getResources().getString(R.string.register_success_title);
            title.setText(text);
            ((TextView)this.findCachedView(R.id.title)).setTextColor(Color.parseColor("#042049"));
            TextView subtitle = (TextView)this.findCachedView(R.id.subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
            subtitleTemplate = this.getResources().getString(R.string.register_success_subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitleTemplate, "resources.getString(R.st…egister_success_subtitle)");
            // The template's placeholder address is replaced case-sensitively by the e-mail
            // argument, and String.valueOf makes a missing e-mail appear as the text null. A
            // template without the placeholder is shown unchanged.
            text = StringsKt.replace(subtitleTemplate, "registrant@mail.example", String.valueOf(this.emailArg.getValue()), false);
            subtitle.setText(text);
        } else {
            TextView title = (TextView)this.findCachedView(R.id.title);
            Intrinsics.checkNotNullExpressionValue(title, "title");
            text = this.getResources().getString(R.string.register_failed_title);
            title.setText(text);
            ((TextView)this.findCachedView(R.id.title)).setTextColor(Color.parseColor("#ff0000"));
            TextView subtitle = (TextView)this.findCachedView(R.id.subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
            subtitleTemplate = this.getResources().getString(R.string.register_failed_subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitleTemplate, "resources.getString(R.st…register_failed_subtitle)");
            // The failure subtitle uses the same placeholder substitution as the success branch.
            text = StringsKt.replace(subtitleTemplate, "registrant@mail.example", String.valueOf(this.emailArg.getValue()), false);
            subtitle.setText(text);
        }

        ((MaterialButton)this.findCachedView(R.id.next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A null fromPage is guarded because a switch on a null String throws; any value
                // other than the three cases makes the click do nothing.
                String fromPage = RegisterStep5Fragment.this.fromPageArg.getValue();
                if (fromPage != null) {
                    NavController navController;
                    switch(fromPage) {
                        case "account":
                            navController = FragmentKt.findNavController(RegisterStep5Fragment.this);
                            int accountAction = R.id.navigateToAccount;
                            Bundle accountArgs = new Bundle();
                            // Account and onboarding navigate with an empty Bundle and no
                            // NavOptions.
                            navController.navigate(accountAction, accountArgs, null);
                            break;
                        case "onboarding":
                            navController = FragmentKt.findNavController(RegisterStep5Fragment.this);
                            int onboardingAction = R.id.navigateToOnBoardingFragment;
                            Bundle onboardingArgs = new Bundle();
                            navController.navigate(onboardingAction, onboardingArgs, null);
                            break;
                        case "login":
                            navController = FragmentKt.findNavController(RegisterStep5Fragment.this);
                            HashMap<String, String> loginArgsMap = new HashMap<>();
                            // Login always gets fromPage set to an empty string: the entry is put
                            // just before, so the containsKey test always passes.
                            loginArgsMap.put("fromPage", "");
                            Bundle loginArgs = new Bundle();
                            if (loginArgsMap.containsKey("fromPage")) {
                                loginArgs.putString("fromPage", loginArgsMap.get("fromPage"));
                            }

                            int loginAction = R.id.navigateToLoginFragment;
                            navController.navigate(loginAction, loginArgs, null);
                    }
                }
            }
        });
        ((AnalyticsLogger)this.analytics.getValue()).logOpenScreen("Register Step 5", "");
    }

    /**
     * Looks up viewId under getView and caches it by id. It returns null without caching when
     * there is no view, and searches again for ids whose cached value is null.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(viewId);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied so views of the destroyed hierarchy are not returned after the view
        // is recreated.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
