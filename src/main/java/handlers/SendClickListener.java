/*
 * Sends a click on the shared list's send button to the static FSMainActivity.addItem, passing the
 * activity given at construction.
 */
package handlers;

import android.view.View;

import com.renlevo.todo.FSMainActivity;

/**
 * The shared list's send button adds the typed item.
 */
public final class SendClickListener implements View.OnClickListener {
   public final FSMainActivity activity;
   public final int tag;

   public SendClickListener(FSMainActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final void onClick(View view) {
      FSMainActivity.addItem(this.activity);
   }
}
