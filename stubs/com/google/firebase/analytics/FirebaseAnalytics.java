// Stand-in for Firebase Analytics: events are written to android.util.Log, nothing else.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
   public final Logger a = new Logger();

   public static FirebaseAnalytics getInstance(Context context) {
      return new FirebaseAnalytics();
   }

   public static final class Logger {
      public final void zza(String event, Bundle params) {
         Log.i("FirebaseAnalytics", event + " " + params);
      }
   }
}
