// Stand-in for AndroidX's ItemTouchHelper: vertical drag of a held row. While a row is held it
// takes the list's touch moves, asks the callback to move the row when the finger enters another
// row, and tells the callback when the row is let go.
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.View;

public final class ItemTouchHelper {
   public final Callback callback;
   public RecyclerView list;
   public RecyclerView.ViewHolder dragged;

   public ItemTouchHelper(Callback callback) {
      this.callback = callback;
   }

   public final void attachToRecyclerView(RecyclerView list) {
      this.list = list;
      list.touchHelper = this;
   }

   public final void startDrag(RecyclerView.ViewHolder holder) {
      this.dragged = holder;
      this.callback.onSelected(holder);
   }

   public final boolean onTouch(MotionEvent event) {
      int from = this.list.rows.indexOfChild(this.dragged.itemView);
      int action = event.getActionMasked();
      if (action == MotionEvent.ACTION_MOVE) {
         int y = (int)event.getY() + this.list.getScrollY();
         for (int to = 0; to < this.list.rows.getChildCount(); to++) {
            View row = this.list.rows.getChildAt(to);
            // Moves as soon as the finger is inside any other row, however far away. AndroidX
            // picks the target by how the dragged view overlaps its neighbours and scrolls near
            // the list's edges, which this stub never does.
            if (to != from && y >= row.getTop() && y < row.getBottom()) {
               this.callback.onMove(from, to);
               break;
            }
         }
      } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
         RecyclerView.ViewHolder holder = this.dragged;
         this.dragged = null;
         this.callback.clearView(holder, from);
      }

      return true;
   }

   public abstract static class Callback {
      public abstract void onMove(int from, int to);

      public abstract void onSelected(RecyclerView.ViewHolder holder);

      public abstract void clearView(RecyclerView.ViewHolder holder, int position);
   }
}
