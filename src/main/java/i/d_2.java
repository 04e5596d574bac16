package i;

import android.view.View;

import com.renlevo.todo.SortActivity;

/**
 * Click listener; tag 8 adds the typed item of SortActivity.
 */
public final class d_2 implements View.OnClickListener {
   public final SortActivity activity;
   public final int tag;

   public d_2(SortActivity activity, int tag) {
      this.activity = activity;
      this.tag = tag;
   }

   @Override
   public final void onClick(View view) {
      SortActivity.addItemFromInput(this.activity);
   }
}
