// Stand-in for AppCompat's AlertDialog.Builder (compiled name i.m_2) over the framework's builder.
package i;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class m_2 {
   public final AlertDialog.Builder builder;

   public m_2(Context context) {
      this.builder = new AlertDialog.Builder(context);
   }

   public final void i(int title) {
      this.builder.setTitle(title);
   }

   public final void f(int message) {
      this.builder.setMessage(message);
   }

   public final void h(int text, DialogInterface.OnClickListener listener) {
      this.builder.setPositiveButton(text, listener);
   }

   public final void g(int text, DialogInterface.OnClickListener listener) {
      this.builder.setNegativeButton(text, listener);
   }

   public final AlertDialog k() {
      return this.builder.show();
   }
}
