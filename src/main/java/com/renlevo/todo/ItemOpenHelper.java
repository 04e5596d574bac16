package com.renlevo.todo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database, one table per list, and makes the list's table when it is missing.
 */
public final class ItemOpenHelper extends SQLiteOpenHelper {
   public final ItemDatabase database;

   public ItemOpenHelper(ItemDatabase database, Context context) {
      super(context, "todo.db", null, 1);
      this.database = database;
   }

   @Override
   public final void onCreate(SQLiteDatabase db) {
   }

   @Override
   public final void onOpen(SQLiteDatabase db) {
      // Runs on every open, and "if not exists" makes repeated opens harmless. _id autoincrements,
      // and itempos and itemstate are the columns the ordering uses.
      db.execSQL("create table if not exists " + this.database.tableName + " (_id integer primary key autoincrement, timestamp text, itemstate integer, itemtext text, itempos integer, itemcolor text)");
   }

   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }
}
