package e4;

import android.os.Process;

/**
 * Posted tasks; tag 2 ends the app's process.
 */
public final class a_2 implements Runnable {
   public final int tag;

   public a_2(int tag) {
      this.tag = tag;
   }

   @Override
   public final void run() {
      Process.killProcess(Process.myPid());
   }
}
