/*
 * Forwards the add button's click to SortActivity.addItemFromInput, the same path the keyboard
 * action takes.
 */
package core;

import android.view.View;

import com.renlevo.todo.SortActivity;

/**
 * The add button of SortActivity: adds the typed item.
 */
public final class AddClickListener implements View.OnClickListener {
   public final SortActivity activity;
   public final int tag;

   public AddClickListener(SortActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final void onClick(View view) {
      SortActivity.addItemFromInput(this.activity);
   }
}
