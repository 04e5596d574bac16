/*
 * Keeps each counter in Prefs under its own name, so counts persist across launches and start at
 * 0. Events go to the single EventLogger owned by each instance.
 */
package util;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

import prefs.Prefs;

import tracking.EventLogger;

/**
 * Usage counters kept in Prefs, and events passed to the event logger.
 */
public final class Tracker {
   public static Tracker instance;
   public final EventLogger logger = new EventLogger();

   public static long incrementCounter(String name) {
      // If Prefs holds 4 under the name, 5 is stored and returned; a name that was never stored
      // yields 1.
      long count = Prefs.getLong(name) + 1;
      Prefs.putLong(name, count);
      return count;
   }

   public static long getCounter(String name) {
      return Prefs.getLong(name);
   }

   public static boolean isInterstitialEnabled() {
      return Prefs.getFlag("InterstitialEnabled");
   }

   public final void logEvent(Object source, String event) {
      this.logger.track(event, null);
   }

   public final void onActivityResumed(Activity activity) {
      // Logged as a Resumed event whose value is the activity's class name relative to its
      // package.
      this.logKeyValue("Resumed", activity.getLocalClassName());
   }

   public final void reportItemCount(int count) {
      // The count is stored in the JSON object under "count" as a boxed Integer.
      this.logger.track("ItemCount", new JSONObject(Map.of("count", count)));
   }

   public final void onItemChecked() {
      this.logger.track("ItemChecked", null);
   }

   public final void logKeyValue(String key, String value) {
      // A null value makes Map.of throw NullPointerException before anything is tracked.
      this.logger.track(key, new JSONObject(Map.of("value", value)));
   }
}
