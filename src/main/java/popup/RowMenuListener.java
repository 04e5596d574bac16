/*
 * Handles a checklist row's long-press menu using the row's database id and text, captured when
 * the menu was built. Choosing edit_item opens a dialog prefilled with that text. OK writes the
 * new text to the row whose _id matches and then reloads the adapter's cursor. Cancel changes
 * nothing.
 */
package popup;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;

import com.renlevo.todo.ItemDatabase;
import com.renlevo.todo.R;
import com.renlevo.todo.SortAdapter;

/**
 * The checklist row menu: edit_item asks for the row's new text and writes it.
 */
public final class RowMenuListener implements PopupMenu.OnMenuItemClickListener {
   public final SortAdapter adapter;
   public final long itemId;
   public final String itemText;
   public final int itemPosition;

   public RowMenuListener(SortAdapter adapter, long itemId, String itemText, int itemPosition) {
      this.adapter = adapter;
      this.itemId = itemId;
      this.itemText = itemText;
      this.itemPosition = itemPosition;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      if (item.getItemId() == R.id.edit_item) {
         // The database is read before the dialog opens, and the OK lambda captures it together
         // with the input view.
         ItemDatabase database = this.adapter.activity.database;
         EditText input = new EditText(this.adapter.activity);
         input.setText(this.itemText);
         new AlertDialog.Builder(this.adapter.activity).setTitle(R.string.edit_item).setView(input).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, (dialog, which) -> {
            ContentValues values = new ContentValues();
            values.put("itemtext", input.getText().toString());
            // Only the itemtext column is changed, and the id is passed as a bound argument; if no
            // row matches, nothing is updated and the reload shows the list unchanged.
            database.db.update(database.tableName, values, "_id=?", new String[]{String.valueOf(this.itemId)});
            // A fresh cursor from queryItems replaces the adapter's cursor so the edited text
            // shows at once.
            this.adapter.setCursor(database.queryItems());
         }).show();
      }

      return true;
   }
}
