/*
 * Reads the black_50 colour resource through the given context's getColor.
 */
package util;

import android.content.Context;

import com.renlevo.todo.R;

/**
 * Theme colours: the faded colour of checked text and drag handles.
 */
public final class ThemeColors {
   public static int faded(Context context) {
      return context.getColor(R.color.black_50);
   }
}
