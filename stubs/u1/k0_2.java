// Stand-in for AndroidX's RecyclerView.Adapter (compiled name u1.k0_2): e() counts the rows,
// h() makes a row's holder, g() binds it; the observer a tells the list of changes.
package u1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class k0_2 {
   public final Observer a = new Observer();

   public abstract int e();

   public abstract void g(j1_2 holder, int position);

   public abstract j1_2 h(RecyclerView parent);

   public static final class Observer {
      public RecyclerView list;

      public final void b() {
         this.list.rebuild();
      }

      public final void c(int from, int to) {
         View row = this.list.rows.getChildAt(from);
         this.list.rows.removeViewAt(from);
         this.list.rows.addView(row, to);
      }

      public final void e(int position) {
         this.list.rows.removeViewAt(position);
      }
   }
}
