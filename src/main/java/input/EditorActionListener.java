/*
 * Treats any keyboard editor action on the shared list's input field as a send, handing the
 * activity to FSMainActivity.addItem just as the send button does.
 */
package input;

import android.view.KeyEvent;
import android.widget.TextView;

import com.renlevo.todo.FSMainActivity;

/**
 * The keyboard's action adds the typed item to the shared list.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
   public final FSMainActivity activity;
   public final int tag;

   public EditorActionListener(FSMainActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      FSMainActivity.addItem(this.activity);
      // Returning true marks every actionId as handled, so the keyboard's own handling of that
      // action does not run.
      return true;
   }
}
