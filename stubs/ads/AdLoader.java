// Stand-in for the ad network's banner and interstitial loader: it loads no ads. A banner shows
// nothing; an interstitial is "loaded" at once as an empty InterstitialAd.
package ads;

import android.util.Log;
import android.widget.RelativeLayout;

public final class AdLoader {
   public InterstitialAd interstitial;

   public final void loadBanner(RelativeLayout container, String placement) {
      Log.i("Ads", "banner " + placement);
   }

   public final void loadInterstitial() {
      this.interstitial = new InterstitialAd();
   }
}
