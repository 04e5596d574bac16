/*
 * Reacts to broadcasts for one SortActivity by acting on that activity's adapter, database, ad
 * container or lifecycle.
 */
package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renlevo.todo.SortActivity;

/**
 * SortActivity's broadcast receiver: reloads, closes or hides the ads as each action asks.
 */
public final class ActionReceiver extends BroadcastReceiver {
   public final SortActivity activity;
   public final int tag;

   public ActionReceiver(SortActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // String.valueOf turns a null action into "null", so the switch does not throw and matches
      // no case.
      switch (String.valueOf(intent.getAction())) {
         case "REFRESH_LIST":
            this.activity.adapter.setCursor(this.activity.database.queryItems());
            break;
         case "USER_LOGGED_OUT":
            this.activity.finish();
            break;
         case "INTERSTITIAL_CLOSED":
            // AdController broadcasts this action when an interstitial closes. The screen finishes
            // only if it asked to finish after the ad.
            if (this.activity.finishAfterAd) {
               this.activity.finish();
            }
            break;
         case "HideTheAds":
            // GONE also removes the container's layout space.
            this.activity.adContainer.setVisibility(View.GONE);
            break;
      }
   }
}
