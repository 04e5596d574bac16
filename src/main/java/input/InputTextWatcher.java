/*
 * Keeps the send button's opacity in step with the input field. Only afterTextChanged acts,
 * reading the text length once each edit has been applied.
 */
package input;

import android.text.Editable;
import android.text.TextWatcher;

import com.renlevo.todo.FSMainActivity;

/**
 * Shows the shared list's send button full when there is text, faint when not.
 */
public final class InputTextWatcher implements TextWatcher {
   public final FSMainActivity activity;
   public final int tag;

   public InputTextWatcher(FSMainActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }

   @Override
   public final void afterTextChanged(Editable text) {
      // For example, typing "a" gives length 1 and alpha 1.0, and clearing the field gives length
      // 0 and alpha 0.25; spaces count as text.
      this.activity.sendButton.setAlpha(text.length() > 0 ? 1.0F : 0.25F);
   }
}
