/*
 * Handles clicks in the shared list's overflow popup: only the popup_sort item does anything, and
 * it calls sortAlphabetically on the activity.
 */
package popup;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.renlevo.todo.FSMainActivity;
import com.renlevo.todo.R;

/**
 * The shared list's overflow popup: its sort item sorts the list.
 */
public final class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
   public final FSMainActivity activity;

   public PopupItemClickListener(FSMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      if (item.getItemId() == R.id.popup_sort) {
         this.activity.sortAlphabetically();
      }

      // True is returned for every item, including items that are ignored, so each click counts as
      // consumed.
      return true;
   }
}
