/*
 * Dims the add button while the input is empty, updating after every change to the text.
 */
package core;

import android.text.Editable;
import android.text.TextWatcher;

import com.renlevo.todo.SortActivity;

/**
 * Shows SortActivity's add button full when there is text, faint when not.
 */
public final class InputWatcher implements TextWatcher {
   public final SortActivity activity;
   public final int tag;

   public InputWatcher(SortActivity activity, int tag) {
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
      // For example, an empty field gives alpha 0.25 and one character gives 1.0.
      this.activity.addButton.setAlpha(text.length() > 0 ? 1.0F : 0.25F);
   }
}
