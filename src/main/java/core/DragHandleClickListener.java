/*
 * Gives the drag handle a click listener that does nothing.
 */
package core;

import android.view.View;

/**
 * The drag handle's click does nothing: the drag starts from DragTouchListener.
 */
public final class DragHandleClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
   }
}
