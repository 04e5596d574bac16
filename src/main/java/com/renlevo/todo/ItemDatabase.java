/*
 * Writes and reads the rows of one checklist table through db. addItem places a new row after the
 * highest itempos, and queryItems returns every row in ORDER. Other classes share the same db and
 * tableName for deletes, moves, sorts and filters.
 */
package com.renlevo.todo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The rows of one checklist, a table of the app's database. Checked rows come first, then each
 * state in itempos order.
 */
public final class ItemDatabase {
   /**
    * Sorts state 1 (checked) before 0, then by itempos. For example, a checked row at pos 5 comes
    * before an unchecked row at pos 0.
    */
   public static final String ORDER = "itemstate desc, itempos asc";
   public final String tableName;
   public SQLiteDatabase db;
   public ItemOpenHelper openHelper;

   public ItemDatabase(Context context, String tableName) {
      this.tableName = tableName;
   }

   public final void addItem(int itemState, String itemText, String itemColor) {
      // Next position is max+1. For example, max 7 gives 8, and an empty table gives ifnull(null,
      // -1)+1 = 0.
      Cursor cursor = this.db.rawQuery("select ifnull(max(itempos), -1) + 1 from " + this.tableName, null);
      cursor.moveToFirst();
      ContentValues values = new ContentValues();
      values.put("itempos", cursor.getInt(0));
      cursor.close();
      values.put("itemstate", itemState);
      values.put("itemtext", itemText);
      values.put("itemcolor", itemColor);
      // Local time to the millisecond, formatted in the default locale.
      values.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date()));
      this.db.insert(this.tableName, null, values);
   }

   public final Cursor queryItems() {
      // Returns an open cursor that the caller must close.
      return this.db.query(this.tableName, null, null, null, null, null, ORDER);
   }
}
