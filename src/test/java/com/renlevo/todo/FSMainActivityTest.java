/*
 * Tests for the shared list screen, whose items live in ItemStore's cloud store rather than a
 * local database. They cover opening and subscribing, adding up to the 200-item limit, checking,
 * drag reorder, clearing checked items, popup sort, sharing, programmatic adds and closing.
 * sharedList seeds documents under the list id "shared" before opening the screen. type drives the
 * same input path a user takes.
 */
package com.renlevo.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupMenu;

import data.ItemStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class FSMainActivityTest extends AppTest {
   FSMainActivity sharedList(String... items) {
      // Items are stored last to first, but each carries its index as position, so the screen must
      // order by position. For ("A", "B"), B is stored first with position 1, yet the list must
      // show A, B.
      for (int position = items.length - 1; position >= 0; position--) {
         ItemStore.instance.cloud.add("shared", Map.of("text", items[position], "checked", false, "position", position));
      }
      return open(R.id.open_shared_list, FSMainActivity.class);
   }

   static void type(FSMainActivity activity, String text) {
      activity.inputField.setText(text);
      // The click goes through SendClickListener to FSMainActivity.addItem; idle lets the store's
      // result reach the list.
      activity.sendButton.performClick();
      idle();
   }

   @Test
   public void opensInPositionOrderAndResubscribes() {
      FSMainActivity activity = sharedList("A", "B");
      assertEquals("Shared list", activity.getActionBar().getTitle());
      assertEquals(List.of("A", "B"), texts(activity.listView));
      // A second screen on the list id "other" is built step by step, so the progress spinner can
      // be seen before its items load and seen gone after.
      Intent other = new Intent(activity.getIntent()).putExtra("Listid", "other");
      ActivityController<FSMainActivity> controller = Robolectric.buildActivity(FSMainActivity.class, other).create();
      assertEquals(View.VISIBLE, controller.get().loadingProgress.getVisibility());
      controller.start().resume().visible();
      idle();
      assertEquals(View.GONE, controller.get().loadingProgress.getVisibility());
      // The first screen is stopped, so only the second one is running when C is added.
      activity.onStop();
      type(controller.get(), "C");
      assertEquals(List.of("C"), texts(controller.get().listView));
      // While the second screen is stopped, D added to its list must not appear. After a restart
      // and an idle, D shows. The screen therefore stops listening when it stops and listens again
      // when it starts.
      controller.pause().stop();
      ItemStore.instance.addItem("other", "D");
      idle();
      assertEquals(List.of("C"), texts(controller.get().listView));
      controller.start().resume();
      idle();
      assertEquals(List.of("C", "D"), texts(controller.get().listView));
      // An intent with no list id makes the screen finish.
      assertTrue(reopen(FSMainActivity.class, new Intent()).isFinishing());
   }

   @Test
   public void addsAtTheEndUpToTwoHundred() {
      // The 197 seeded items plus B, C and D make 200. The blank input is cleared but adds
      // nothing, and Full is refused with a toast. subList(196, 199) holds the last A, then B,
      // then C.
      FSMainActivity activity = sharedList(java.util.Collections.nCopies(197, "A").toArray(new String[0]));
      type(activity, "B");
      activity.inputField.setText("C");
      // IME_ACTION_DONE reaches EditorActionListener, which adds C the same way the send button
      // does.
      activity.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE);
      type(activity, "  ");
      assertEquals("", activity.inputField.getText().toString());
      assertEquals(List.of("A", "B", "C"), texts(activity.listView).subList(196, 199));
      // Adding must scroll the list toward the new last row.
      assertTrue(activity.listView.getScrollY() > 0);
      type(activity, "D");
      type(activity, "Full");
      assertEquals(activity.getString(R.string.max_items_reached), ShadowToast.getTextOfLatestToast());
      assertEquals(200, activity.adapter.getItemCount());
   }

   @Test
   public void checksAndUnchecksInTheStore() {
      FSMainActivity activity = sharedList("A");
      activity.listView.rows.getChildAt(0).findViewById(R.id.checkMark).performClick();
      idle();
      // The store's first document must record checked as true, and the row's text must turn
      // black_50.
      assertEquals(true, ((cloud.CloudStore.Document)ItemStore.instance.items.get(0)).get("checked"));
      assertEquals(activity.getColor(R.color.black_50), note(activity.listView, 0).getCurrentTextColor());
      activity.listView.rows.getChildAt(0).findViewById(R.id.checkMark).performClick();
      idle();
      assertEquals(false, ((cloud.CloudStore.Document)ItemStore.instance.items.get(0)).get("checked"));
   }

   @Test
   public void reordersByDragAndKeepsTheOrder() {
      FSMainActivity activity = sharedList("A", "B", "C");
      // Dragging row 0 onto row 2 moves A to the end. The new order must survive finishing and
      // reopening from the same intent, so it has to be written to the store and not only held in
      // the adapter.
      drag(activity.listView, 0, 2, () -> { });
      idle();
      activity.finish();
      assertEquals(List.of("B", "C", "A"), texts(reopen(FSMainActivity.class, activity.getIntent()).listView));
   }

   @Test
   public void clearsCheckedItemsOnYesOnly() {
      FSMainActivity activity = sharedList("A", "B");
      activity.listView.rows.getChildAt(0).findViewById(R.id.checkMark).performClick();
      idle();
      shadowOf(activity).clickMenuItem(R.id.action_clear_checked);
      // No must leave both rows in place, and Yes must remove only A, the checked row.
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      idle();
      assertEquals(List.of("A", "B"), texts(activity.listView));
      shadowOf(activity).clickMenuItem(R.id.action_clear_checked);
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      idle();
      assertEquals(List.of("B"), texts(activity.listView));
   }

   @Test
   public void sortsFromThePopupOnce() throws InterruptedException {
      FSMainActivity activity = sharedList("pear", "Apple");
      shadowOf(activity).clickMenuItem(R.id.action_show_popup);
      PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
      // The sort's result arrives asynchronously, so waitFor polls until Apple leads.
      popup.getMenu().performIdentifierAction(R.id.popup_sort, 0);
      waitFor(() -> texts(activity.listView).get(0).equals("Apple"));
      type(activity, "fig");
      // After fig is added, a second sort from the same popup must change nothing even after 200
      // ms. The list stays Apple, pear, fig.
      popup.getMenu().performIdentifierAction(R.id.popup_sort, 0);
      Thread.sleep(200);
      idle();
      assertEquals(List.of("Apple", "pear", "fig"), texts(activity.listView));
   }

   @Test
   public void sharesTheListText() throws InterruptedException {
      FSMainActivity activity = sharedList("A");
      shadowOf(activity).clickMenuItem(R.id.action_share_list);
      // The share start is polled for rather than read at once, because it is not recorded by the
      // time the menu click returns.
      waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
      // The started intent is a chooser that wraps the actual send intent in EXTRA_INTENT.
      Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
      // The text is the title line followed by one "[ ] " or "[x] " line per item, each ending in
      // a newline.
      assertEquals("Shared list\n[ ] A\n", send.getStringExtra(Intent.EXTRA_TEXT));
   }

   @Test
   public void writesZoneAdItems() {
      FSMainActivity activity = sharedList("A");
      // addListItem must append text given in code after the existing item, just as typed input is
      // appended.
      activity.addListItem("Ad item");
      idle();
      assertEquals(List.of("A", "Ad item"), texts(activity.listView));
   }

   @Test
   public void backAndHomeClose() {
      // With no arguments, sharedList seeds nothing, so the screen opens empty.
      FSMainActivity activity = sharedList();
      activity.onBackPressed();
      // Both the back key and the action bar's home item must finish the screen.
      assertTrue(activity.isFinishing());
      activity = reopen(FSMainActivity.class, activity.getIntent());
      shadowOf(activity).clickMenuItem(android.R.id.home);
      assertTrue(activity.isFinishing());
   }
}
