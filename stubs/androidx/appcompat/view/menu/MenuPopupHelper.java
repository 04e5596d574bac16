// Stand-in for AppCompat's MenuPopupHelper: shows the framework PopupMenu.
package androidx.appcompat.view.menu;

import android.view.View;
import android.widget.PopupMenu;

public final class MenuPopupHelper {
   public final PopupMenu popup;
   public final View anchorView;
   public boolean showing;

   public MenuPopupHelper(PopupMenu popup, View anchorView) {
      this.popup = popup;
      this.anchorView = anchorView;
      popup.setOnDismissListener(menu -> this.showing = false);
   }

   public final boolean isShowing() {
      return this.showing;
   }

   /**
    * x, y, useOffsets and showTitle are ignored here, unlike AppCompat, which places the popup by
    * the offsets.
    */
   public final void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
      this.popup.show();
      this.showing = true;
   }
}
