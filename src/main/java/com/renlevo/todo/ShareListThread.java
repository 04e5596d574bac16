/*
 * Builds the checklist as plain text on a worker thread, then opens the share chooser. The heading
 * is the title stored in Prefs under the table name. Each row follows in ORDER, so checked rows
 * come first.
 */
package com.renlevo.todo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import prefs.Prefs;

/**
 * Builds the checklist's text off the main thread, then offers it to other apps.
 */
public final class ShareListThread extends Thread {
   public final SortActivity activity;

   public ShareListThread(SortActivity activity) {
      this.activity = activity;
   }

   public static void share(Activity activity, String text) {
      Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
      // The chooser must be started on the UI thread, because run executes on a worker thread.
      activity.runOnUiThread(() -> activity.startActivity(Intent.createChooser(send, null)));
   }

   public static String line(String itemText, boolean checked) {
      // For example, ("Milk", true) gives "[x] Milk\n" and ("Eggs", false) gives "[ ] Eggs\n".
      return (checked ? "[x] " : "[ ] ") + itemText + "\n";
   }

   @Override
   public final void run() {
      ItemDatabase database = this.activity.database;
      // Falls back to an empty heading when no title was stored, so the text then starts with a
      // bare newline.
      StringBuilder text = new StringBuilder(Prefs.getString(database.tableName, "")).append('\n');
      Cursor cursor = database.queryItems();
      while (cursor.moveToNext()) {
         text.append(line(cursor.getString(cursor.getColumnIndex("itemtext")), cursor.getInt(cursor.getColumnIndex("itemstate")) != 0));
      }

      // Closed here because queryItems hands ownership of the cursor to the caller.
      cursor.close();
      share(this.activity, text.toString());
   }
}
