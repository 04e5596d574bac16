// Stand-in for AppCompat's MenuPopupHelper (compiled name n.b0_2): shows the framework PopupMenu.
package n;

import android.view.View;
import android.widget.PopupMenu;

public final class b0_2 {
   public final PopupMenu popup;
   public final View f;
   public boolean showing;

   public b0_2(PopupMenu popup, View anchor) {
      this.popup = popup;
      this.f = anchor;
      popup.setOnDismissListener(menu -> this.showing = false);
   }

   public final boolean b() {
      return this.showing;
   }

   public final void d(int x, int y, boolean useOffsets, boolean showTitle) {
      this.popup.show();
      this.showing = true;
   }
}
