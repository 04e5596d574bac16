// Stand-in for AppCompat's ActionBar over the framework's action bar.
package androidx.appcompat.app;

/**
 * Wraps the framework bar; AppCompat's ActionBar is abstract.
 */
public final class ActionBar {
   public final android.app.ActionBar bar;

   public ActionBar(android.app.ActionBar bar) {
      this.bar = bar;
   }

   public final void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
      this.bar.setDisplayHomeAsUpEnabled(homeAsUp);
   }

   public final void show() {
      this.bar.show();
   }

   public final void setTitle(CharSequence title) {
      this.bar.setTitle(title);
   }
}
