/*
 * Shows one web page in a WebView and chooses its address from the required "channel" argument. A
 * few keywords, compared without regard to case, map to fixed addresses, and any other value is
 * loaded as given. findCachedView caches lookups in the inflated layout. The progress bar follows
 * loading through the chrome client and is hidden when a page finishes. Each view creation logs a
 * "Webview" screen open with the resolved address, and onDestroyView tears down the WebView before
 * it empties the cache.
 */
package com.grid.official.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tagmanager.TagManager;
import com.grid.official.R;

import app.analytics.AnalyticsLogger;
import app.util.AppUtilsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Locale;

public final class WebviewFragment extends Fragment {
    /**
     * Maps view ids to views from the current layout, is created on first use and is emptied when
     * the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Holds the resolved address, is set in onViewCreated and is null before that.
     */
    public String url;
    /**
     * Read from the arguments once on first access, so later changes to the arguments are not
     * seen.
     */
    public final Lazy channelArg = AppUtilsKt.lazy((Function0<String>) () -> {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString("channel") : null;
    });
    public final Lazy tracker = AppUtilsKt.lazy((Function0<AnalyticsLogger>) () -> {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        return new AnalyticsLogger(context);
    });

    /**
     * Returns null only while the fragment has no view, so it is safe to call from onViewCreated
     * onward; an id that is not found is stored as null and looked up again on the next call.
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

    public final String getChannel() {
        return (String) this.channelArg.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        TagManager tagManager = TagManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(tagManager, "TagManager.getInstance(context)");
        Intrinsics.checkNotNullExpressionValue(tagManager.getDataLayer(), "TagManager.getInstance(context).dataLayer");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_webview, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        ((WebView) findCachedView(R.id.webview)).onPause();
        ((WebView) findCachedView(R.id.webview)).destroy();
        // The WebView is paused and destroyed before this point, while the cache still holds it;
        // clearing the cache afterwards makes a recreated view get fresh lookups instead of stale
        // views.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onViewCreated(View view, Bundle bundle) {
        String pageUrl;
        Intrinsics.checkNotNullParameter(view, "view");
        WebView webView = (WebView) findCachedView(R.id.webview);
        Intrinsics.checkNotNullExpressionValue(webView, "webview");
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webSettings");
        settings.setJavaScriptEnabled(true);
        String channel = getChannel();
        // A missing channel argument throws here, so the fragment cannot be shown without one.
        Intrinsics.checkNotNull(channel);
        Intrinsics.checkNotNullExpressionValue(channel, "destination!!");
        // Locale.ROOT keeps lowercasing independent of the device language, so "PrivacyPolicy"
        // becomes "privacypolicy" on every device.
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
        String lowerCase = channel.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        if (Intrinsics.areEqual(lowerCase, "forgotpassword")) {
            pageUrl = "https://sso.newsdesk.example/forgot-password";
        } else {
            String channel2 = getChannel();
            Intrinsics.checkNotNull(channel2);
            Intrinsics.checkNotNullExpressionValue(channel2, "destination!!");
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
            String lowerCase2 = channel2.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "(this as java.lang.String).toLowerCase(locale)");
            if (Intrinsics.areEqual(lowerCase2, "newregister")) {
                pageUrl = "https://account.portal.example/register/a29tcGFz/aHR0cHM6Ly9hY2NvdW50LmtvbXBhcy5jb20=";
            } else {
                String channel3 = getChannel();
                Intrinsics.checkNotNull(channel3);
                Intrinsics.checkNotNullExpressionValue(channel3, "destination!!");
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
                String lowerCase3 = channel3.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "(this as java.lang.String).toLowerCase(locale)");
                if (Intrinsics.areEqual(lowerCase3, "privacypolicy")) {
                    pageUrl = "https://www.mediagroup.example/legal-privacy-id";
                } else {
                    String channel4 = getChannel();
                    Intrinsics.checkNotNull(channel4);
                    Intrinsics.checkNotNullExpressionValue(channel4, "destination!!");
                    Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
                    String lowerCase4 = channel4.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase4, "(this as java.lang.String).toLowerCase(locale)");
                    // The test is negated, so an exact match with "termofuse" takes the else
                    // branch and gets the fixed terms address.
                    if (!Intrinsics.areEqual(lowerCase4, "termofuse")) {
                        // Any other destination is treated as the URL itself
                        pageUrl = getChannel();
                        // Only the lowercase copy is used for comparison, so a full address passes
                        // through with its original case.
                        Intrinsics.checkNotNull(pageUrl);
                        Intrinsics.checkNotNullExpressionValue(pageUrl, "destination!!");
                    } else {
                        pageUrl = "https://inside.newsdesk.example/term-of-use";
                    }
                }
            }
        }
        this.url = pageUrl;
        String url = this.url;
        if (url == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
        }
        // An empty channel string skips the progress setup and the load entirely, but the screen
        // open is still logged with "".
        if (!Intrinsics.areEqual(url, "")) {
            ProgressBar progressBar = (ProgressBar) findCachedView(R.id.webview_progressbar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "webview_progressbar");
            // A maximum of 100 matches the 0 to 100 range reported by onProgressChanged, and a
            // starting value of 1 shows some fill before the first callback.
            progressBar.setMax(100);
            ProgressBar progressBar2 = (ProgressBar) findCachedView(R.id.webview_progressbar);
            Intrinsics.checkNotNullExpressionValue(progressBar2, "webview_progressbar");
            progressBar2.setProgress(1);
            WebView webView2 = (WebView) findCachedView(R.id.webview);
            Intrinsics.checkNotNullExpressionValue(webView2, "webview");
            webView2.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String pageUrl) {
                    ProgressBar progressBar = (ProgressBar) findCachedView(R.id.webview_progressbar);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "webview_progressbar");
                    // Nothing in this fragment makes the bar visible again, so later navigations
                    // inside the same WebView show no progress.
                    progressBar.setVisibility(View.GONE);
                }
            });
            WebView webView3 = (WebView) findCachedView(R.id.webview);
            Intrinsics.checkNotNullExpressionValue(webView3, "webview");
            webView3.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    ProgressBar progressBar = (ProgressBar) findCachedView(R.id.webview_progressbar);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "webview_progressbar");
                    progressBar.setProgress(newProgress);
                }
            });
            WebView webView4 = (WebView) findCachedView(R.id.webview);
            String urlToLoad = this.url;
            if (urlToLoad == null) {
                Intrinsics.throwUninitializedPropertyAccessException("url");
            }
            webView4.loadUrl(urlToLoad);
        }
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.tracker.getValue();
        String loggedUrl = this.url;
        if (loggedUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
        }
        // The resolved address is logged rather than the keyword, so "privacypolicy" logs its
        // fixed privacy address.
        analyticsLogger.logOpenScreen("Webview", loggedUrl);
    }
}
