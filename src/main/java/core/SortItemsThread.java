/*
 * Renumbers itempos from 0 in case-insensitive text order on a worker thread, then posts a fresh
 * cursor.
 */
package core;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.renlevo.todo.ItemDatabase;
import com.renlevo.todo.SortActivity;

/**
 * Rewrites itempos in alphabetical order of the text, case ignored, then reloads SortActivity's
 * cursor on the main thread.
 */
public final class SortItemsThread extends Thread {
   public final SortActivity activity;
   public final int tag;

   public SortItemsThread(SortActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final void run() {
      ItemDatabase database = this.activity.database;
      Cursor cursor = database.db.query(database.tableName, new String[]{"_id"}, null, null, null, null, "itemtext collate nocase");
      ContentValues values = new ContentValues();
      // For example, "b", "A", "c" get 1, 0, 2. Checked rows still come first, because ORDER sorts
      // on itemstate before itempos.
      for (int position = 0; cursor.moveToNext(); position++) {
         values.put("itempos", position);
         // One ContentValues is reused, and only itempos is written per row.
         database.db.update(database.tableName, values, "_id=?", new String[]{cursor.getString(0)});
      }

      cursor.close();
      (new Handler(Looper.getMainLooper())).post(new PostedTask(this.activity, database.queryItems(), 14));
   }
}
