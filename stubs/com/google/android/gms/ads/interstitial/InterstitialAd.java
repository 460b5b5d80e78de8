// Stand-in for Google Mobile Ads (no served version fits, and it needs Google's ad servers); see README.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (the ads SDK is not on the class path here). No
 * ad is ever loaded: load() hands the callback a no-fill failure on the main looper.
 */
public abstract class InterstitialAd {

    /**
     * Never loads an ad, unlike the real load: the callback always gets a no-fill failure posted
     * to the main looper.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL,
                        "No ad: the Mobile Ads SDK is not available", LoadAdError.DOMAIN));
            }
        });
    }
}
