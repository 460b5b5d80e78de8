// Stand-in for Google Mobile Ads (no served version fits, and it needs Google's ad servers); see README.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' MobileAds: the ads SDK is not on the class path here (no served
 * version has both the interstitial and the PublisherAdView API the app uses), and it needs
 * Google's ad servers. Initialising and the volume settings do nothing.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing here, while the real MobileAds.initialize starts the SDK's initialisation.
     */
    public static void initialize(Context context) {
    }

    public static void setAppVolume(float volume) {
    }

    public static void setAppMuted(boolean muted) {
    }
}
