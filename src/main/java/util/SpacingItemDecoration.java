/*
 * Adds a fixed pixel gap below every row by setting only the bottom offset, which leaves the top,
 * left and right offsets untouched.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space under each row.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final int space;

   public SpacingItemDecoration(int space) {
      this.space = space;
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
      outRect.bottom = this.space;
   }
}
