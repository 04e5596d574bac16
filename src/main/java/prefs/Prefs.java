/*
 * Static helpers read and write the SharedPreferences held in the static store. The store must be
 * set before any call, or every helper throws NullPointerException.
 */
package prefs;

/**
 * Static access to the app's settings, set up by MyApplication.
 */
public final class Prefs {
   public static PrefsStore store;

   public static PrefsStore getStore() {
      return store;
   }

   public static String getString(String key, String defaultValue) {
      return store.preferences.getString(key, defaultValue);
   }

   public static boolean getFlag(String key) {
      return store.getBoolean(key, false);
   }

   /**
    * A missing key reads as 0, which is where Tracker's counters start.
    */
   public static long getLong(String key) {
      return store.preferences.getLong(key, 0L);
   }

   public static void putString(String key, String value) {
      // apply stores the value for later reads at once but writes it to disk without waiting;
      // putLong behaves the same way.
      store.preferences.edit().putString(key, value).apply();
   }

   public static void putLong(String key, long value) {
      store.preferences.edit().putLong(key, value).apply();
   }
}
