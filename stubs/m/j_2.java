// Stand-in for AppCompat's SupportMenuInflater (compiled name m.j_2): the framework MenuInflater.
package m;

import android.content.Context;
import android.view.MenuInflater;

public final class j_2 extends MenuInflater {
   public j_2(Context context) {
      super(context);
   }
}
