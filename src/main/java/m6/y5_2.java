package m6;

import android.database.Cursor;

import com.renlevo.todo.SortActivity;

/**
 * Posted tasks: 14 hands cursor b to SortActivity a's adapter, 15 launches the purchase of
 * product b on billing client a.
 */
public final class y5_2 implements Runnable {
   public final Object a;
   public final Object b;
   public final int tag;

   public y5_2(Object a, Object b, int tag) {
      this.a = a;
      this.b = b;
      this.tag = tag;
   }

   @Override
   public final void run() {
      if (this.tag == 14) {
         ((SortActivity)this.a).adapter.setCursor((Cursor)this.b);
      } else {
         ((k5.g_2)this.a).launchPurchase((v2.j_2)this.b);
      }
   }
}
