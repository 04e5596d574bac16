/*
 * Runs the checklist's text filter as a LIKE query on the same table, keeping the list's usual
 * ORDER.
 */
package core;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

import com.renlevo.todo.ItemDatabase;
import com.renlevo.todo.SortActivity;

/**
 * Filters the checklist to the rows whose text contains the constraint.
 */
public final class ItemFilterProvider implements FilterQueryProvider {
   public final SortActivity activity;
   public final int tag;

   public ItemFilterProvider(SortActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final Cursor runQuery(CharSequence constraint) {
      ItemDatabase database = this.activity.database;
      // A null constraint becomes "", which gives the pattern "%%" and matches every row with
      // non-null text.
      String text = constraint == null ? "" : constraint.toString();
      // SQLite's LIKE ignores case for ASCII, and a typed % or _ acts as a wildcard.
      return database.db.query(database.tableName, null, "itemtext like ?", new String[]{"%" + text + "%"}, null, null, ItemDatabase.ORDER);
   }
}
