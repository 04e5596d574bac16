// Stand-in for AndroidX's LinearLayoutManager: the stand-in RecyclerView always lays rows out
// vertically, so the layout flags f1 and e1 change nothing.
package androidx.recyclerview.widget;

public final class LinearLayoutManager {
   public static final int VERTICAL = 1;

   public LinearLayoutManager(int orientation) {
   }

   public final void f1(boolean flag) {
   }

   public final void e1(boolean flag) {
   }
}
