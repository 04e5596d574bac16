// Stand-in for AndroidX's RecyclerView.ViewHolder (compiled name u1.j1_2): a holds the row view.
package u1;

import android.view.View;

public class j1_2 {
   public final View a;

   public j1_2(View a) {
      this.a = a;
   }
}
