/*
 * Acts on a button of the shared list's clear dialog, with the action picked by the tag given at
 * construction rather than by which button was pressed.
 */
package app;

import android.content.DialogInterface;

import com.renlevo.todo.FSMainActivity;

import data.ItemStore;

/**
 * Buttons of the shared list's clear dialog: 0 deletes the checked items, 4 dismisses.
 */
public final class ClearListener implements DialogInterface.OnClickListener {
   public final FSMainActivity activity;
   public final int tag;

   public ClearListener(FSMainActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Only the tag decides what happens; which is ignored, so a listener made with tag 0 deletes
      // on any button.
      if (this.tag == 0) {
         // The checked items come from the store's last delivered list, so items checked since
         // then are not deleted.
         ItemStore.instance.deleteChecked(this.activity.listId);
      } else {
         dialog.dismiss();
      }
   }
}
