// Stand-in for AndroidX's DrawableCompat: wrap gives a mutated drawable to tint.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {
   public static Drawable wrap(Drawable drawable) {
      // Mutates the drawable here, whereas AndroidX's wrap returns it unchanged on API 23 and up.
      return drawable.mutate();
   }

   public static void setTint(Drawable drawable, int tint) {
      drawable.setTint(tint);
   }
}
