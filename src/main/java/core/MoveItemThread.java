/*
 * Moves a checklist row on a worker thread while keeping itempos gap-free, then posts a fresh
 * cursor to the main thread.
 */
package core;

import android.os.Handler;
import android.os.Looper;

import com.renlevo.todo.ItemDatabase;
import com.renlevo.todo.SortActivity;

/**
 * Moves a row from one itempos to another: the rows between shift by one toward the gap. The
 * cursor is then reloaded on the main thread.
 */
public final class MoveItemThread extends Thread {
   public final SortActivity activity;
   public final long itemId;
   public final int fromItemPos;
   public final int toItemPos;

   public MoveItemThread(SortActivity activity, long itemId, int fromItemPos, int toItemPos) {
      this.activity = activity;
      this.itemId = itemId;
      this.fromItemPos = fromItemPos;
      this.toItemPos = toItemPos;
   }

   @Override
   public final void run() {
      ItemDatabase database = this.activity.database;
      String table = database.tableName;
      // Moving down from 1 to 4: rows at 2, 3 and 4 become 1, 2 and 3. The moved row, at 1, is
      // outside the range.
      if (this.fromItemPos < this.toItemPos) {
         database.db.execSQL("update " + table + " set itempos=itempos-1 where itempos>? and itempos<=?", new Object[]{this.fromItemPos, this.toItemPos});
      } else {
         // Moving up from 4 to 1: rows at 1, 2 and 3 become 2, 3 and 4. When from equals to, the
         // range is empty.
         database.db.execSQL("update " + table + " set itempos=itempos+1 where itempos>=? and itempos<?", new Object[]{this.toItemPos, this.fromItemPos});
      }

      // Must run after the shift, which leaves the target position free.
      database.db.execSQL("update " + table + " set itempos=? where _id=?", new Object[]{this.toItemPos, this.itemId});
      (new Handler(Looper.getMainLooper())).post(new PostedTask(this.activity, database.queryItems(), 14));
   }
}
