package drag;

import u1.j1_2;
import u1.x_2;

/**
 * Vertical drag without swipe: a held row turns gray, and the drop is reported with the row's
 * position.
 */
public final class ItemTouchCallback extends x_2.Callback {
   public final ItemTouchAdapter adapter;

   public ItemTouchCallback(ItemTouchAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onMove(int from, int to) {
      this.adapter.onItemMove(from, to);
   }

   @Override
   public final void onSelected(j1_2 holder) {
      ((ItemTouchViewHolder)holder).unhighlight();
   }

   @Override
   public final void clearView(j1_2 holder, int position) {
      ((ItemTouchViewHolder)holder).highlight();
      this.adapter.onItemDropped(position);
   }
}
