// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.c.a.w;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import b.e.b.c.a.k_2;

/**
 * com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback under its short name:
 * a is onAdFailedToLoad, b onAdLoaded.
 */
public abstract class b_2 extends InterstitialAdLoadCallback {

    /** onAdFailedToLoad */
    public abstract void a(k_2 adError);

    /** onAdLoaded */
    public abstract void b(Object interstitialAd);

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        a(loadAdError instanceof k_2 ? (k_2) loadAdError : new k_2(loadAdError));
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        b(interstitialAd);
    }
}
