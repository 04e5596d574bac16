// Stand-in for AndroidX's DrawableCompat.wrap (compiled name ld.m_2): a mutated drawable to tint.
package ld;

import android.graphics.drawable.Drawable;

public final class m_2 {
   public static Drawable A(Drawable drawable) {
      return drawable.mutate();
   }
}
