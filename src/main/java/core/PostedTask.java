/*
 * Runs deferred work: tag 14 hands a cursor to a SortActivity's adapter, and any other tag starts
 * a purchase.
 */
package core;

import android.database.Cursor;

import com.renlevo.todo.SortActivity;

/**
 * A task run later: kind 14 hands the cursor to the SortActivity's adapter, kind 15 launches the
 * purchase of the product on the billing client.
 */
public final class PostedTask implements Runnable {
   public final Object target;
   public final Object value;
   public final int tag;

   public PostedTask(Object target, Object value, int tag) {
      this.target = target;
      this.value = value;
      this.tag = tag;
   }

   @Override
   public final void run() {
      // Any tag other than 14 takes the purchase branch, so target and value must have the
      // matching types.
      if (this.tag == 14) {
         ((SortActivity)this.target).adapter.setCursor((Cursor)this.value);
      } else {
         ((k5.g_2)this.target).launchPurchase((v2.j_2)this.value);
      }
   }
}
