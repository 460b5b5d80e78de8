package app.core;

import b.e.b.c.a.w.b_2;

import com.grid.official.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.log.Logger;

/**
 * Both callbacks only log; the activity is kept but not read by either.
 */
public final class InterstitialAdListener extends b_2 {
   public final MainActivity activity;

   @Override
   public void a(b.e.b.c.a.k_2 adError) {
      Intrinsics.checkNotNullParameter(adError, "adError");
      // The error appears in the log through its toString.
      Logger.logDebug("onAdFailedToLoad Insterstitial : " + adError);
   }

   @Override
   public void b(Object interstitialAd) {
      Intrinsics.checkNotNullParameter((b.e.b.c.a.w.a) interstitialAd, "interstitialAd");
      Logger.logDebug("onAdLoaded Insterstitial");
   }

   public InterstitialAdListener(MainActivity activity) {
      super();
      this.activity = activity;
   }
}
