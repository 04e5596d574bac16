/*
 * Clears the field's focus when the keyboard is closed with back. The typed text is ignored.
 */
package core;

import android.app.Activity;

import com.renlevo.todo.utils.EditTextBackEvent;

/**
 * Clears the input's focus when the keyboard is closed with back.
 */
public final class ImeBackHandler implements EditTextBackEvent.EditTextImeBackListener {
   public final Activity activity;
   public final int tag;

   public ImeBackHandler(Activity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final void onImeBack(EditTextBackEvent view, String text) {
      view.clearFocus();
   }
}
