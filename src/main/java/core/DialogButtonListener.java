/*
 * Handles SortActivity's dialog buttons, with the action chosen by the tag and not by which button
 * was pressed.
 */
package core;

import android.content.DialogInterface;

import com.renlevo.todo.ItemDatabase;
import com.renlevo.todo.SortActivity;

/**
 * Dialog buttons of SortActivity: 3 deletes the checked rows, 1 sorts, 2 and 0 dismiss.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
   public final SortActivity activity;
   public final int tag;

   public DialogButtonListener(SortActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (this.tag == 3) {
         ItemDatabase database = this.activity.database;
         // Removes every row with state 1, then reloads the cursor on this thread.
         database.db.delete(database.tableName, "itemstate=?", new String[]{"1"});
         this.activity.adapter.setCursor(database.queryItems());
      } else if (this.tag == 1) {
         (new SortItemsThread(this.activity, 4)).start();
      } else {
         // Tags 0 and 2 both end up here.
         dialog.dismiss();
      }
   }
}
