/*
 * Reports each added item to AdZoneManager on a worker thread, always with added = true.
 */
package core;

import android.app.Activity;

import com.renlevo.todo.AdZoneManager;

/**
 * Reports an added item to the ad service off the main thread.
 */
public final class ItemAddedThread extends Thread {
   public final int tag;
   public final Activity activity;
   public final String text;

   public ItemAddedThread(int tag, Activity activity, String text) {
      this.tag = tag;
      this.activity = activity;
      this.text = text;
   }

   @Override
   public final void run() {
      AdZoneManager.reportItem(this.text, true);
   }
}
