/*
 * Base class for the screen tests. start goes from SplashActivity to FirstActivity as a real
 * launch does. open clicks a FirstActivity button and builds the target screen from the intent
 * that click fired. The static helpers drain the main looper, poll for background work, count log
 * lines, read row texts and simulate drags. open relies on first being the FirstActivity from the
 * latest start.
 */
package com.renlevo.todo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Opens the screens as the app does, from SplashActivity, and reads what they show. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
   FirstActivity first;

   FirstActivity start() {
      Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
      // FirstActivity is built from the intent the splash screen started, so it gets exactly the
      // extras the splash passes.
      return this.first = Robolectric.buildActivity(FirstActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
   }

   <T extends Activity> T open(int button, Class<T> screen) {
      // Every call starts a fresh FirstActivity, so first always refers to the activity whose
      // button was clicked.
      start().findViewById(button).performClick();
      return reopen(screen, shadowOf(this.first).getNextStartedActivity());
   }

   static <T extends Activity> T reopen(Class<T> screen, Intent intent) {
      // setup takes the activity through create, start, postCreate, resume and visible; idle then
      // runs anything the screen queued while starting.
      T activity = Robolectric.buildActivity(screen, intent).setup().get();
      idle();
      return activity;
   }

   static void idle() {
      // Runs every task queued on the main looper so far, including callbacks that background
      // threads posted to it.
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** Lets background threads run until the condition holds. */
   static void waitFor(BooleanSupplier condition) throws InterruptedException {
      // Polls up to 300 times with 10 ms sleeps, about 3 seconds in total, idling between checks
      // so that results posted from worker threads reach the views. If time runs out it returns
      // without error, and the caller's next assertion fails instead.
      for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
         Thread.sleep(10);
         idle();
      }
   }

   static long logs(String tag, String start) {
      // Counts messages under the tag that begin with start, so the prefix "StartPuchaseFlow"
      // matches the message for every SKU.
      return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(start)).count();
   }

   static TextView note(RecyclerView list, int row) {
      // row indexes the children of list.rows, not adapter positions.
      return list.rows.getChildAt(row).findViewById(R.id.mainNote);
   }

   static List<String> texts(RecyclerView list) {
      List<String> texts = new ArrayList<>();
      // Collects the texts in the child order of list.rows.
      for (int row = 0; row < list.rows.getChildCount(); row++) {
         texts.add(note(list, row).getText().toString());
      }
      return texts;
   }

   /** Holds the row's drag handle, moves the finger to the middle of row {@code to}, and lets go. */
   static void drag(RecyclerView list, int from, int to, Runnable whileHeld) {
      // The DOWN event goes to the row's drag handle itself; the MOVE and UP events go to the
      // list.
      list.rows.getChildAt(from).findViewById(R.id.dragHandle).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
      View target = list.rows.getChildAt(to);
      // The finger's y is the target row's vertical centre minus the list's scroll. For a row with
      // top 100 and bottom 200 and no scroll, y is 150.
      list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, (target.getTop() + target.getBottom()) / 2f - list.getScrollY(), 0));
      idle();
      // whileHeld runs between MOVE and UP, while the row is still picked up, so a caller can
      // check how a held row looks.
      whileHeld.run();
      list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
   }
}
