// Stand-in for AndroidX's ItemTouchHelper (compiled name u1.x_2): vertical drag of a held row.
// While a row is held it takes the list's touch moves, asks the callback to move the row when
// the finger enters another row, and tells the callback when the row is let go.
package u1;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class x_2 {
   public final Callback callback;
   public RecyclerView list;
   public j1_2 dragged;

   public x_2(Callback callback) {
      this.callback = callback;
   }

   public final void f(RecyclerView list) {
      this.list = list;
      list.touchHelper = this;
   }

   public final void startDrag(j1_2 holder) {
      this.dragged = holder;
      this.callback.onSelected(holder);
   }

   public final boolean onTouch(MotionEvent event) {
      int from = this.list.rows.indexOfChild(this.dragged.a);
      int action = event.getActionMasked();
      if (action == MotionEvent.ACTION_MOVE) {
         int y = (int)event.getY() + this.list.getScrollY();
         for (int to = 0; to < this.list.rows.getChildCount(); to++) {
            View row = this.list.rows.getChildAt(to);
            if (to != from && y >= row.getTop() && y < row.getBottom()) {
               this.callback.onMove(from, to);
               break;
            }
         }
      } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
         j1_2 holder = this.dragged;
         this.dragged = null;
         this.callback.clearView(holder, from);
      }

      return true;
   }

   public abstract static class Callback {
      public abstract void onMove(int from, int to);

      public abstract void onSelected(j1_2 holder);

      public abstract void clearView(j1_2 holder, int position);
   }
}
