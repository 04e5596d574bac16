// Stand-in for AppCompat's AppCompatActivity (compiled name i.q_2): a framework Activity whose
// support action bar hands on to getActionBar() and whose lifecycle state its own callbacks keep.
package i;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.a_2;

public class q_2 extends Activity {
   public final a_2 lifecycle = new a_2();

   public final SupportActionBar getSupportActionBar() {
      return new SupportActionBar(this.getActionBar());
   }

   public final a_2 getLifecycle() {
      return this.lifecycle;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.lifecycle.c_2 = "CREATED";
   }

   @Override
   protected void onStart() {
      super.onStart();
      this.lifecycle.c_2 = "STARTED";
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.lifecycle.c_2 = "RESUMED";
   }

   @Override
   protected void onPause() {
      super.onPause();
      this.lifecycle.c_2 = "STARTED";
   }

   @Override
   protected void onStop() {
      super.onStop();
      this.lifecycle.c_2 = "CREATED";
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      this.lifecycle.c_2 = "DESTROYED";
   }

   public static final class SupportActionBar {
      public final ActionBar bar;

      public SupportActionBar(ActionBar bar) {
         this.bar = bar;
      }

      public final void n(boolean homeAsUp) {
         this.bar.setDisplayHomeAsUpEnabled(homeAsUp);
      }

      public final void o() {
         this.bar.show();
      }

      public final void r(CharSequence title) {
         this.bar.setTitle(title);
      }
   }
}
