/*
 * Event object whose only content is an integer type code that cannot change.
 */
package util;

/**
 * Posted on EventBus when a list changes; type 3 means the shared list's items arrived.
 */
public final class ListEvent {
   public final int type;

   public ListEvent(int type) {
      this.type = type;
   }
}
