// Stand-in for AppCompat's PopupMenu (compiled name o.b3_2) over the framework's PopupMenu. The
// click listener d is read when an item is clicked, so it may be set after the popup is shown.
package o;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import n.b0_2;

public final class b3_2 {
   public final Menu a;
   public final b0_2 c;
   public PopupMenu.OnMenuItemClickListener d;

   public b3_2(Context context, View anchor) {
      PopupMenu popup = new PopupMenu(context, anchor);
      popup.setOnMenuItemClickListener(item -> this.d != null && this.d.onMenuItemClick(item));
      this.a = popup.getMenu();
      this.c = new b0_2(popup, anchor);
   }
}
