// Stand-in for AndroidX's ContextCompat (compiled name c0.l_2).
package c0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class l_2 {
   public static Drawable getDrawable(Context context, int id) {
      return context.getDrawable(id);
   }
}
