/*
 * Builds the shared list as text from the store's last delivered items, in position order, then
 * shares it through ShareListThread.
 */
package com.renlevo.todo;

import cloud.CloudStore;

import data.ItemStore;

/**
 * Builds the shared list's text off the main thread, then offers it to other apps.
 */
public final class ShareThread extends Thread {
   public final FSMainActivity activity;

   public ShareThread(FSMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      // A missing "Listname" extra becomes the heading "null" through String.valueOf.
      StringBuilder text = new StringBuilder(String.valueOf(this.activity.getIntent().getStringExtra("Listname"))).append('\n');
      for (CloudStore.Document item : (Iterable<CloudStore.Document>)ItemStore.instance.items) {
         // The "checked" value is unboxed to boolean, so a document without it throws.
         text.append(ShareListThread.line((String)item.get("text"), (boolean)item.get("checked")));
      }

      ShareListThread.share(this.activity, text.toString());
   }
}
