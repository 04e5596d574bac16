/*
 * Lets a screen react when the user closes the keyboard with back while this field has focus.
 */
package com.renlevo.todo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * An EditText that tells its listener when the keyboard is closed with back.
 */
public class EditTextBackEvent extends EditText {
   public EditTextImeBackListener listener;

   public EditTextBackEvent(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public final void setOnEditTextImeBackListener(EditTextImeBackListener listener) {
      this.listener = listener;
   }

   @Override
   public boolean onKeyPreIme(int keyCode, KeyEvent event) {
      // onKeyPreIme sees the key before the keyboard consumes it. Checking ACTION_UP gives one
      // call per press, not two.
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && this.listener != null) {
         this.listener.onImeBack(this, this.getText().toString());
      }

      // The event is still passed on, so the keyboard closes as usual.
      return super.onKeyPreIme(keyCode, event);
   }

   public interface EditTextImeBackListener {
      void onImeBack(EditTextBackEvent view, String text);
   }
}
