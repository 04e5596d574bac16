/*
 * Receives each delivery of a shared list, stores a position-sorted copy in the store and
 * announces it on the default EventBus.
 */
package data;

import cloud.CloudStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import util.ListEvent;

/**
 * Takes each delivery of a shared list into the store, in position order, and posts
 * ListEvent(3).
 */
public final class ItemsListener implements CloudStore.Listener {
   public final ItemStore store;
   public final String listId;

   public ItemsListener(ItemStore store, String listId) {
      this.store = store;
      this.listId = listId;
   }

   @Override
   public final void onDocuments(List<CloudStore.Document> documents) {
      // Sorts a copy so the delivered list is left unchanged. Every document must have an int
      // "position".
      ArrayList<CloudStore.Document> items = new ArrayList<>(documents);
      items.sort(Comparator.comparingInt(item -> (int)item.get("position")));
      // Replaces the reference instead of editing the old list, so code still holding the old list
      // keeps its snapshot.
      this.store.items = items;
      EventBus.getDefault().post(new ListEvent(3));
   }
}
