/*
 * Opens the row menu for the long-pressed checklist row, with its position and id.
 */
package core;

import android.view.View;

import com.renlevo.todo.ChecklistCursorAdapter;
import com.renlevo.todo.SortAdapter;

/**
 * Opens the row menu of a checklist row.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
   public final int itemPosition;
   public final int tag;
   public final long itemId;
   public final View row;
   public final ChecklistCursorAdapter adapter;

   public ItemLongClickListener(int itemPosition, int tag, long itemId, View row, ChecklistCursorAdapter adapter) {
      this.itemPosition = itemPosition;
      this.tag = tag;
      this.itemId = itemId;
      this.row = row;
      this.adapter = adapter;
   }

   @Override
   public final boolean onLongClick(View view) {
      SortAdapter.showRowMenu(this.itemPosition, this.itemId, this.row, this.adapter.owner);
      // Returning true consumes the long press, so no click follows it.
      return true;
   }
}
