// Stand-in for AndroidX's DrawableCompat tint call (compiled name g0.b_2).
package g0;

import android.graphics.drawable.Drawable;

public final class b_2 {
   public static void g(Drawable drawable, int tint) {
      drawable.setTint(tint);
   }
}
