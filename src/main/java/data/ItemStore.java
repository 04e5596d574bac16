/*
 * Holds the cloud store and the last delivered item list. The write methods take positions and
 * checked states from items and send changes to the cloud, while ItemsListener replaces items when
 * a list is delivered.
 */
package data;

import cloud.CloudStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The shared lists, kept in the cloud store: each item is a document with its text, checked
 * state and position. items holds the last delivered list in position order.
 */
public final class ItemStore {
   public static ItemStore instance;
   public final CloudStore cloud = new CloudStore();
   public ArrayList items = new ArrayList();

   public static CloudStore.Query queryItems(String listId) {
      return instance.cloud.query(listId);
   }

   public final void addItem(String listId, String text) {
      // Uses the last item's position + 1, which is the highest because items is sorted by
      // position. For example, 0, 1, 4 gives 5, and an empty list gives 0.
      int position = this.items.isEmpty() ? 0 : (int)((CloudStore.Document)this.items.get(this.items.size() - 1)).get("position") + 1;
      // Map.of rejects nulls, so a null text throws before anything is sent.
      this.cloud.add(listId, Map.of("text", text, "checked", false, "position", position));
   }

   public final void setChecked(String listId, CloudStore.Document item, boolean checked) {
      this.cloud.update(listId, item.id, Map.of("checked", checked));
   }

   public final void deleteChecked(String listId) {
      // Iterates the last delivered snapshot. Deletes do not change items until the next delivery.
      for (CloudStore.Document item : (List<CloudStore.Document>)this.items) {
         if ((boolean)item.get("checked")) {
            this.cloud.delete(listId, item.id);
         }
      }
   }

   public final void saveOrder(String listId, List<CloudStore.Document> ordered) {
      // Writes index as position, so the result is always 0 to n-1, whatever the old values were.
      for (int position = 0; position < ordered.size(); position++) {
         this.cloud.update(listId, ordered.get(position).id, Map.of("position", position));
      }
   }

   public final void sort(String listId) {
      ArrayList<CloudStore.Document> sorted = new ArrayList<>(this.items);
      // For example, "banana", "Apple", "cherry" is saved as Apple 0, banana 1, cherry 2.
      sorted.sort(Comparator.comparing(item -> (String)item.get("text"), String.CASE_INSENSITIVE_ORDER));
      this.saveOrder(listId, sorted);
   }
}
