/*
 * Adds the typed item on any keyboard action, whatever actionId was sent.
 */
package core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.renlevo.todo.SortActivity;

/**
 * The keyboard action of SortActivity's input: adds the typed item.
 */
public final class InputActionListener implements TextView.OnEditorActionListener {
   public final SortActivity activity;
   public final int tag;

   public InputActionListener(SortActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      SortActivity.addItemFromInput(this.activity);
      // Returning true consumes the action, so the keyboard's default handling does not run.
      return true;
   }
}
