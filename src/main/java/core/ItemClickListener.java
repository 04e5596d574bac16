/*
 * Toggles a checklist row on click. Both tags run the same code and pass the state captured when
 * the row was bound.
 */
package core;

import android.view.View;

import com.renlevo.todo.ChecklistCursorAdapter;
import com.renlevo.todo.SortAdapter;

/**
 * Toggles a checklist row from its check box (tag 0) or its text (tag 1).
 */
public final class ItemClickListener implements View.OnClickListener {
   public final int itemState;
   public final int tag;
   public final long itemId;
   public final View row;
   public final ChecklistCursorAdapter adapter;

   public ItemClickListener(int itemState, int tag, long itemId, View row, ChecklistCursorAdapter adapter) {
      this.itemState = itemState;
      this.tag = tag;
      this.itemId = itemId;
      this.row = row;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      // The row's state was captured when the listener was made, so a row rebound since then must
      // get a new listener.
      SortAdapter.toggleItem(this.itemState, this.itemId, this.row, this.adapter.owner);
   }
}
