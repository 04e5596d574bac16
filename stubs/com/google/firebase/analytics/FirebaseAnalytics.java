// Stand-in for Firebase Analytics: events are written to android.util.Log, nothing else.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
   public static FirebaseAnalytics getInstance(Context context) {
      // A new object on every call, unlike Firebase, which hands out one shared instance.
      return new FirebaseAnalytics();
   }

   public final void logEvent(String event, Bundle params) {
      Log.i("FirebaseAnalytics", event + " " + params);
   }
}
