// Stand-in for the ad network's loaded interstitial (compiled name u4.a_2): shows nothing and
// closes as soon as it is shown.
package u4;

import android.app.Activity;
import android.util.Log;

public final class a_2 {
   public final void show(Activity activity, String placement, Runnable onClosed) {
      Log.i("Ads", "interstitial " + placement + " on " + activity.getLocalClassName());
      onClosed.run();
   }
}
