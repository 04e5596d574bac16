/*
 * Rows implement this so the drag callback can change their look when they are picked up and when
 * they are dropped.
 */
package drag;

/**
 * A row that shows whether it is held.
 */
public interface ItemTouchViewHolder {
   void highlight();

   void unhighlight();
}
