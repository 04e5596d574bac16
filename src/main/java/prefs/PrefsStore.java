/*
 * Wraps one SharedPreferences instance. Prefs reads most values through the preferences field and
 * reads booleans through getBoolean.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The app's settings file.
 */
public final class PrefsStore {
   public final SharedPreferences preferences;

   public PrefsStore(SharedPreferences preferences) {
      this.preferences = preferences;
   }

   public final boolean getBoolean(String key, boolean defaultValue) {
      return this.preferences.getBoolean(key, defaultValue);
   }
}
