package o;

import android.view.KeyEvent;
import android.widget.TextView;

import com.renlevo.todo.SortActivity;

/**
 * Editor action listener; tag 3 adds the typed item of SortActivity.
 */
public final class o3_2 implements TextView.OnEditorActionListener {
   public final SortActivity activity;
   public final int tag;

   public o3_2(SortActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      SortActivity.addItemFromInput(this.activity);
      return true;
   }
}
