// Stand-in for the ad network's loaded interstitial: shows nothing and closes as soon as it is
// shown.
package ads;

import android.app.Activity;
import android.util.Log;

public final class InterstitialAd {
   public final void show(Activity activity, String placement, Runnable onClosed) {
      Log.i("Ads", "interstitial " + placement + " on " + activity.getLocalClassName());
      onClosed.run();
   }
}
