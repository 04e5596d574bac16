/*
 * A Robolectric test that checks the titles of both lists reached from the first screen and dumps
 * that screen's view tree to standard output. The checklist is opened through the shared AppTest
 * helpers. The shared list is reached by a real click on its button, and the test reads the Intent
 * that click produced.
 */
package com.renlevo.todo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** Starts the app at SplashActivity, follows it to FirstActivity, prints that screen and opens both lists from it. */
public class StartAppTest extends AppTest {
   /**
    * Prints one line per view, depth first, each child indented two spaces more than its parent,
    * and TextViews get their text in quotes. For example, a LinearLayout holding a TextView "Hi"
    * prints LinearLayout, then two spaces and TextView "Hi". For a view that is not a ViewGroup
    * the instanceof check ends the loop at once.
    */
   static void print(View view, String indent) {
      System.out.println(indent + view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView)view).getText() + "\"" : ""));
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++) {
         print(((ViewGroup)view).getChildAt(i), indent + "  ");
      }
   }

   @Test
   public void startsOnFirstActivityAndOpensBothLists() {
      SortActivity checklist = open(R.id.open_checklist, SortActivity.class);
      print(this.first.getWindow().getDecorView(), "");
      assertEquals("My checklist", checklist.getActionBar().getTitle());
      this.first.findViewById(R.id.open_shared_list).performClick();
      // Robolectric only records the Intent the click started, and getNextStartedActivity takes it
      // off that queue. So it must come after performClick, and if the click started nothing it
      // returns null and the next line throws.
      Intent shared = shadowOf(this.first).getNextStartedActivity();
      assertEquals("shared", shared.getStringExtra("Listid"));
      assertEquals("Shared list", reopen(FSMainActivity.class, shared).getActionBar().getTitle());
   }
}
