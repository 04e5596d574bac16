/*
 * Passes drag gestures to an ItemTouchAdapter and an ItemTouchViewHolder. Each move is forwarded
 * as a from/to pair. Picking up a row calls unhighlight on its holder. Releasing the row calls
 * highlight and then reports the drop position to the adapter.
 */
package drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical drag without swipe: a held row turns gray, and the drop is reported with the row's
 * position.
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {
   public final ItemTouchAdapter adapter;

   public ItemTouchCallback(ItemTouchAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onMove(int from, int to) {
      this.adapter.onItemMove(from, to);
   }

   @Override
   public final void onSelected(RecyclerView.ViewHolder holder) {
      ((ItemTouchViewHolder)holder).unhighlight();
   }

   @Override
   public final void clearView(RecyclerView.ViewHolder holder, int position) {
      ((ItemTouchViewHolder)holder).highlight();
      this.adapter.onItemDropped(position);
   }
}
