// Stand-in for AdAdapted's zone ad view: it has no ads, so it tells its listener so on start, and
// list items reported to it are only logged.
package com.adadapted.android.sdk.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AaZoneView extends View {
   public AaZoneView(Context context) {
      super(context);
   }

   public static void reportListItem(String text, boolean added) {
      Log.i("AaZoneView", (added ? "added " : "checked ") + text);
   }

   public final void onStart(Listener listener) {
      listener.onNoAd();
   }

   public final void onStop(Listener listener) {
   }

   public interface Listener {
      void onNoAd();

      void onItemAdded(String text);
   }
}
