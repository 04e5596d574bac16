/*
 * Keeps at most one loaded interstitial in the loader and shows it once. The banner switches are
 * read from Prefs.
 */
package core;

import android.app.Activity;
import android.content.Intent;

import ads.AdLoader;
import ads.InterstitialAd;

import prefs.Prefs;

/**
 * Shows banners and interstitials through the ad loader. A shown interstitial broadcasts
 * "INTERSTITIAL_CLOSED" when it closes.
 */
public final class AdController {
   public static AdController instance;
   public final AdLoader loader = new AdLoader();

   public static boolean bannersEnabled() {
      return Prefs.getFlag("BannersEnabled");
   }

   public static boolean useZoneBanner() {
      return Prefs.getFlag("ZoneBanner");
   }

   public final void showInterstitial(Activity activity, String placement) {
      InterstitialAd interstitial = this.loader.interstitial;
      // When nothing is loaded, a load is started and no ad is shown on this call.
      if (interstitial == null) {
         this.loadInterstitial(activity);
      } else {
         // The field is cleared before show, so a second call cannot show the same ad again.
         this.loader.interstitial = null;
         // ActionReceiver handles this broadcast.
         interstitial.show(activity, placement, () -> activity.sendBroadcast(new Intent("INTERSTITIAL_CLOSED")));
      }
   }

   public final void loadInterstitial(Activity activity) {
      this.loader.loadInterstitial();
   }
}
