/*
 * Reads the InterstitialMode long from Prefs, which is 0 if it was never stored.
 */
package util;

import prefs.Prefs;

/**
 * Settings that the server may change, kept in Prefs.
 */
public final class RemoteConfig {
   public static RemoteConfig instance;

   public final long getInterstitialMode() {
      return Prefs.getLong("InterstitialMode");
   }
}
