/*
 * Starts a drag on a checklist row from its handle. It records the source position in the adapter
 * before the drag begins.
 */
package core;

import android.view.MotionEvent;
import android.view.View;

import com.renlevo.todo.SortAdapter;
import com.renlevo.todo.SortViewHolder;

/**
 * Starts dragging a checklist row when its handle is touched.
 */
public final class DragTouchListener implements View.OnTouchListener {
   public final SortAdapter adapter;
   public final SortViewHolder holder;
   public final int position;
   public final int tag;

   public DragTouchListener(SortAdapter adapter, SortViewHolder holder, int position, int tag) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
      this.tag = tag;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
         // Stored before startDrag so the adapter knows where the drag began.
         this.adapter.dragSourcePosition = this.position;
         this.adapter.activity.itemTouchHelper.startDrag(this.holder);
      }

      // Returning false leaves the touch unconsumed, so other listeners still receive it.
      return false;
   }
}
