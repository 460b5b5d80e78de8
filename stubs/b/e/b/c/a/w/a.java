// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.c.a.w;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** com.google.android.gms.ads.interstitial.InterstitialAd under its short name. */
public abstract class a extends InterstitialAd {
}
