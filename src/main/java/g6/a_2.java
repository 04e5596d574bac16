package g6;

import android.content.Context;

import com.renlevo.todo.R;

/**
 * Theme colours.
 */
public final class a_2 {
   public static int v(Context context) {
      return context.getColor(R.color.black_50);
   }
}
