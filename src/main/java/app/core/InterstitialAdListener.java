/*
 * Receives the outcome of an interstitial ad load and only writes a debug log line for success or
 * failure. The loaded InterstitialAd is neither kept nor shown, and the activity passed in is
 * stored but not read here.
 */
package app.core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.grid.official.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.log.Logger;

public final class InterstitialAdListener extends InterstitialAdLoadCallback {
   public final MainActivity activity;

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      Intrinsics.checkNotNullParameter(adError, "adError");
      // The error is joined into the message through its toString, so the whole LoadAdError
      // description lands in one log line.
      Logger.logDebug("onAdFailedToLoad Insterstitial : " + adError);
   }

   @Override
   public void onAdLoaded(InterstitialAd interstitialAd) {
      Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
      Logger.logDebug("onAdLoaded Insterstitial");
   }

   public InterstitialAdListener(MainActivity activity) {
      super();
      this.activity = activity;
   }
}
