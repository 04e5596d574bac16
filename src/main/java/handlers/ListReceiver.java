/*
 * Reacts to app broadcasts on behalf of the shared list screen. A logout always finishes the
 * screen. A closed interstitial finishes it only if the screen had already asked to end. An
 * ads-hidden broadcast collapses its ad container.
 */
package handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renlevo.todo.FSMainActivity;

/**
 * Broadcasts to the shared list screen.
 */
public final class ListReceiver extends BroadcastReceiver {
   public final FSMainActivity activity;
   public final int tag;

   public ListReceiver(FSMainActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // String.valueOf turns a null action into the text "null", which matches no case, so an
      // intent without an action is ignored and does not throw.
      switch (String.valueOf(intent.getAction())) {
         case "USER_LOGGED_OUT":
            this.activity.finish();
            break;
         case "INTERSTITIAL_CLOSED":
            if (this.activity.endActRequested) {
               this.activity.finish();
            }
            break;
         case "HideTheAds":
            this.activity.adContainer.setVisibility(View.GONE);
            break;
      }
   }
}
