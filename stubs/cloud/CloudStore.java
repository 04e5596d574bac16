// Stand-in for the cloud document store behind the shared list: documents (an id and fields) kept
// in memory, one collection per list id. A query's listener gets the list's documents on the main
// thread at once and after every change, until its registration is removed.
package cloud;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CloudStore {
   public final Map<String, LinkedHashMap<String, Document>> lists = new HashMap<>();
   public final Map<String, List<Listener>> listeners = new HashMap<>();
   public final Handler mainThread = new Handler(Looper.getMainLooper());
   public int lastId;

   public final synchronized void add(String listId, Map<String, Object> fields) {
      String id = "doc" + ++this.lastId;
      this.documents(listId).put(id, new Document(id, new HashMap<>(fields)));
      this.changed(listId);
   }

   public final synchronized void update(String listId, String id, Map<String, Object> fields) {
      this.documents(listId).get(id).fields.putAll(fields);
      this.changed(listId);
   }

   public final synchronized void delete(String listId, String id) {
      this.documents(listId).remove(id);
      this.changed(listId);
   }

   public final Query query(String listId) {
      return new Query(listId);
   }

   public final LinkedHashMap<String, Document> documents(String listId) {
      return this.lists.computeIfAbsent(listId, key -> new LinkedHashMap<>());
   }

   public final synchronized void changed(String listId) {
      for (Listener listener : this.listeners.getOrDefault(listId, List.of())) {
         this.deliver(listId, listener);
      }
   }

   public final void deliver(String listId, Listener listener) {
      this.mainThread.post(() -> {
         ArrayList<Document> snapshot;
         synchronized (this) {
            if (!this.listeners.get(listId).contains(listener)) {
               return;
            }

            snapshot = new ArrayList<>();
            for (Document document : this.documents(listId).values()) {
               snapshot.add(new Document(document.id, new HashMap<>(document.fields)));
            }
         }

         listener.onDocuments(snapshot);
      });
   }

   public interface Listener {
      void onDocuments(List<Document> documents);
   }

   public static final class Document {
      public final String id;
      public final Map<String, Object> fields;

      public Document(String id, Map<String, Object> fields) {
         this.id = id;
         this.fields = fields;
      }

      public final Object get(String field) {
         return this.fields.get(field);
      }
   }

   public final class Query {
      public final String listId;

      public Query(String listId) {
         this.listId = listId;
      }

      public final Registration addListener(Listener listener) {
         synchronized (CloudStore.this) {
            CloudStore.this.listeners.computeIfAbsent(this.listId, key -> new ArrayList<>()).add(listener);
         }

         CloudStore.this.deliver(this.listId, listener);
         return new Registration(this.listId, listener);
      }
   }

   public final class Registration {
      public final String listId;
      public final Listener listener;

      public Registration(String listId, Listener listener) {
         this.listId = listId;
         this.listener = listener;
      }

      public final void remove() {
         synchronized (CloudStore.this) {
            CloudStore.this.listeners.get(this.listId).remove(this.listener);
         }
      }
   }
}
