package app.core;

import b.e.b.c.a.w.b_2;

import com.grid.official.MainActivity;

import j.p.b.f_2;

import app.log.Logger;

/**
 * Both callbacks only log; the activity is kept but not read by either.
 */
public final class InterstitialAdListener extends b_2 {
   public final MainActivity activity;

   @Override
   public void a(b.e.b.c.a.k_2 adError) {
      f_2.e(adError, "adError");
      // The error appears in the log through its toString.
      Logger.logDebug("onAdFailedToLoad Insterstitial : " + adError);
   }

   @Override
   public void b(Object interstitialAd) {
      f_2.e((b.e.b.c.a.w.a) interstitialAd, "interstitialAd");
      Logger.logDebug("onAdLoaded Insterstitial");
   }

   public InterstitialAdListener(MainActivity activity) {
      super();
      this.activity = activity;
   }
}
