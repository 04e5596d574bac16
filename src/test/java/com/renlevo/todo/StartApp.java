package com.renlevo.todo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app at SplashActivity, follows it to FirstActivity, prints that screen and opens both lists from it. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
   static void print(View view, String indent) {
      String text = view instanceof TextView ? " \"" + ((TextView)view).getText() + "\"" : "";
      System.out.println(indent + view.getClass().getSimpleName() + text);
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++) {
         print(((ViewGroup)view).getChildAt(i), indent + "  ");
      }
   }

   @Test
   public void startsOnFirstActivityAndOpensBothLists() {
      Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
      Intent next = shadowOf(splash).getNextStartedActivity();
      assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
      FirstActivity first = Robolectric.buildActivity(FirstActivity.class, next).setup().get();
      System.out.println("Screen: " + first.getTitle());
      print(first.getWindow().getDecorView(), "");
      first.findViewById(R.id.open_checklist).performClick();
      Intent checklist = shadowOf(first).getNextStartedActivity();
      SortActivity sort = Robolectric.buildActivity(SortActivity.class, checklist).setup().get();
      assertEquals("My checklist", sort.getActionBar().getTitle());
      first.findViewById(R.id.open_shared_list).performClick();
      Intent shared = shadowOf(first).getNextStartedActivity();
      assertEquals("shared", shared.getStringExtra("Listid"));
      FSMainActivity list = Robolectric.buildActivity(FSMainActivity.class, shared).setup().get();
      assertEquals("Shared list", list.getActionBar().getTitle());
   }
}
