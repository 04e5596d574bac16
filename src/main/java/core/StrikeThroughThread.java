/*
 * Animates a strike-through across a row's text on a worker thread, posting each frame to the UI
 * thread, then marks the item checked on the UI thread.
 */
package core;

import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.renlevo.todo.SortActivity;

/**
 * Strikes a row's text through one character at a time on the main thread, waiting delay ms
 * before the first and step ms between the others, then writes the row as checked.
 */
public final class StrikeThroughThread extends Thread {
   public final SortActivity activity;
   public final int delay;
   public final TextView textView;
   public final int step;
   public final int length;
   public final long itemId;
   public final String text;

   public StrikeThroughThread(SortActivity activity, int delay, TextView textView, int step, int length, long itemId) {
      this.activity = activity;
      this.delay = delay;
      this.textView = textView;
      this.step = step;
      this.length = length;
      this.itemId = itemId;
      // Read once here, so later changes to the view's text are not used.
      this.text = textView.getText().toString();
   }

   @Override
   public final void run() {
      try {
         Thread.sleep(this.delay);
         // For length 3, the spans cover [0,1), [0,2) and [0,3). length must not exceed the text's
         // length, because setSpan needs end to fall within the text.
         for (int end = 1; end <= this.length; end++) {
            // A new string each pass, because each posted lambda keeps its own frame.
            SpannableString struck = new SpannableString(this.text);
            struck.setSpan(new StrikethroughSpan(), 0, end, 0);
            this.activity.runOnUiThread(() -> this.textView.setText(struck));
            Thread.sleep(this.step);
         }
      } catch (InterruptedException ignored) {
      }

      // Reached after an interrupt too, so the row is still written as checked.
      this.activity.runOnUiThread(() -> this.activity.updateItemState(1, this.itemId));
   }
}
