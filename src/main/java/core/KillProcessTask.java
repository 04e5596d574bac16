/*
 * Ends the current process when run.
 */
package core;

import android.os.Process;

/**
 * Ends the app's process.
 */
public final class KillProcessTask implements Runnable {
   public final int tag;

   public KillProcessTask(int tag) {
      this.tag = tag;
   }

   @Override
   public final void run() {
      Process.killProcess(Process.myPid());
   }
}
