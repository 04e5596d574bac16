/*
 * Receives a list's row moves, drops and dismissals, each given as an adapter position.
 */
package drag;

/**
 * An adapter whose rows can be dragged.
 */
public interface ItemTouchAdapter {
   void onItemDropped(int position);

   void onItemDismiss(int position);

   void onItemMove(int fromPosition, int toPosition);
}
