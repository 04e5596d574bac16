// Stand-in for AppCompat's PopupMenu over the framework's PopupMenu. The click listener is read
// when an item is clicked, so it may be set after the popup is shown.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;

public final class PopupMenu {
   public final Menu menu;
   /**
    * There is no show() here, unlike AppCompat's PopupMenu, so the menu is shown only through
    * popup.showPopup.
    */
   public final MenuPopupHelper popup;
   public OnMenuItemClickListener menuItemClickListener;

   public PopupMenu(Context context, View anchor) {
      android.widget.PopupMenu framework = new android.widget.PopupMenu(context, anchor);
      framework.setOnMenuItemClickListener(item -> this.menuItemClickListener != null && this.menuItemClickListener.onMenuItemClick(item));
      this.menu = framework.getMenu();
      this.popup = new MenuPopupHelper(framework, anchor);
   }

   public interface OnMenuItemClickListener {
      boolean onMenuItemClick(MenuItem item);
   }
}
