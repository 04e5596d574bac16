// Stand-in for AppCompat's AppCompatActivity: a framework Activity whose support action bar hands
// on to getActionBar().
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
   public final ActionBar getSupportActionBar() {
      // Wraps whatever getActionBar() gives, even null, in a new object on every call, unlike
      // AppCompat, which returns null when there is no action bar.
      return new ActionBar(this.getActionBar());
   }
}
