// Stand-in for the product-analytics client behind util.Tracker: events and properties are
// written to android.util.Log, nothing else.
package tracking;

import android.util.Log;

import org.json.JSONObject;

public final class EventLogger {
   public final void track(String event, JSONObject properties) {
      Log.i("EventLogger", event + " " + properties);
   }

   public final void registerProperties(JSONObject properties) {
      Log.i("EventLogger", "properties " + properties);
   }
}
