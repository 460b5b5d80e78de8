// Stand-in for Google Mobile Ads (no served version fits, and it needs Google's ad servers); see README.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' PublisherAdView (the ads SDK is not on the class path here). It
 * is an empty view: loadAd never loads an ad, and the listener, once the load has been handed
 * to the main looper, is told that no ad came (as the SDK reports a no-fill).
 */
public class PublisherAdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;
    private AdSize[] adSizes;

    public PublisherAdView(Context context) {
        super(context);
    }

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored and no ad is ever fetched, unlike the real view: a set listener only
     * gets a no-fill failure posted to the main looper, and without a listener nothing happens.
     */
    public void loadAd(PublisherAdRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL,
                            "No ad: the Mobile Ads SDK is not available", LoadAdError.DOMAIN));
                }
            }
        });
    }
}
