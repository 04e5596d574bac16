/*
 * Runs the store's sort of the activity's current list on a separate thread, reading listId when
 * run begins, not when the thread is constructed.
 */
package tasks;

import com.renlevo.todo.FSMainActivity;

import data.ItemStore;

/**
 * Sorts the shared list alphabetically in the store.
 */
public final class SortThread extends Thread {
   public final FSMainActivity activity;
   public final int tag;

   public SortThread(FSMainActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final void run() {
      ItemStore.instance.sort(this.activity.listId);
   }
}
