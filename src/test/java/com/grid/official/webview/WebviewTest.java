/*
 * Checks that the WebView destination turns its channel argument into a URL: four named channels
 * load fixed pages, and any other value is loaded as given.
 */
package com.grid.official.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

    @Test
    public void opensNamedPagesAndAnyOtherValueAsUrl() {
        TestSupport.startServer();
        TestSupport.returningUser();
        MainActivity activity = TestSupport.launchMain(new Intent());
        String[][] cases = {
            {"forgotpassword", "https://sso.newsdesk.example/forgot-password"},
            {"NewRegister", "https://account.portal.example/register/a29tcGFz/aHR0cHM6Ly9hY2NvdW50LmtvbXBhcy5jb20="},
            {"privacypolicy", "https://www.mediagroup.example/legal-privacy-id"},
            {"termofuse", "https://inside.newsdesk.example/term-of-use"},
            {"https://www.news.example/Tentang", "https://www.news.example/Tentang"},
        };
        for (String[] page : cases) {
            Bundle args = new Bundle();
            args.putString("channel", page[0]);
            // Each case navigates with its channel and reads the last URL from Robolectric's
            // WebView shadow; popping afterwards returns to the start page, so the next case opens
            // a new WebView page.
            activity.getNavController().navigate(R.id.navigateToWebView, args);
            TestSupport.layout(activity);
            WebView webView = activity.findViewById(R.id.webview);
            assertEquals(page[1], shadowOf(webView).getLastLoadedUrl());
            activity.getNavController().popBackStack();
        }
    }
}
