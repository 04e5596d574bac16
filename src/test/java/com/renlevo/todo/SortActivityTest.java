/*
 * Tests for the local checklist screen, whose rows live in a SQLite table. They cover opening by
 * title or by last-used table, adding, pending ad-zone items, checking with strike-through,
 * editing from the row menu, drag reorder, clearing, sorting, sharing, broadcasts and closing.
 * checklist adds items by typing them and clicking the add button. checkedRows counts rows with
 * itemstate 1 straight from the table. check clicks a row's check mark and then waits for that
 * count to grow, because the write is not finished when the click returns.
 */
package com.renlevo.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class SortActivityTest extends AppTest {
   SortActivity checklist(String... items) {
      SortActivity activity = open(R.id.open_checklist, SortActivity.class);
      for (String item : items) {
         activity.inputField.setText(item);
         activity.addButton.performClick();
      }
      idle();
      return activity;
   }

   static int checkedRows(SortActivity activity) {
      // queryNumEntries counts the rows that match the where clause, so this reads saved state
      // rather than what the rows show.
      return (int)android.database.DatabaseUtils.queryNumEntries(activity.database.db, activity.database.tableName, "itemstate=1");
   }

   static void check(SortActivity activity, int row) throws InterruptedException {
      int checked = checkedRows(activity);
      activity.recyclerView.rows.getChildAt(row).findViewById(R.id.checkMark).performClick();
      // The wait ends only when the count rises above its earlier value, so this works only for a
      // row that was unchecked and cannot be used to await an uncheck.
      waitFor(() -> checkedRows(activity) > checked);
   }

   @Test
   public void opensWithTitleOrLastTableOrCloses() {
      SortActivity activity = checklist("Milk");
      assertEquals("My checklist", activity.getActionBar().getTitle());
      // An intent with no extras reopens the last-used table, here the one holding Milk. After
      // Prefs is cleared there is no last table, and the screen finishes.
      SortActivity last = reopen(SortActivity.class, new Intent());
      assertEquals(List.of("Milk"), texts(last.recyclerView));
      prefs.Prefs.store.preferences.edit().clear().commit();
      assertTrue(reopen(SortActivity.class, new Intent()).isFinishing());
   }

   @Test
   public void addsTypedItemsAtTheEndAndIgnoresBlankInput() {
      SortActivity activity = checklist("Milk");
      activity.inputField.setText("Eggs");
      // Non-empty text raises the add button's alpha to 1.0.
      assertEquals(1.0F, activity.addButton.getAlpha(), 0);
      // The keyboard's done action adds Eggs the same way the add button does.
      activity.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE);
      // Three spaces are rejected: the field is cleared, the alpha drops to 0.25, and no row is
      // added.
      activity.inputField.setText("   ");
      activity.addButton.performClick();
      assertEquals("", activity.inputField.getText().toString());
      assertEquals(0.25F, activity.addButton.getAlpha(), 0);
      assertEquals(List.of("Milk", "Eggs"), texts(activity.recyclerView));
   }

   @Test
   public void addsPendingZoneItemsOnlyWhenFewerThanTen() {
      // AdZoneManager.pendingItems is read when the screen opens. The single pending Tea is added
      // to the empty list, but a batch of ten Jam items is not added on reopen.
      AdZoneManager.pendingItems = new ArrayList<>(List.of("Tea"));
      SortActivity activity = checklist();
      AdZoneManager.pendingItems = new ArrayList<>(java.util.Collections.nCopies(10, "Jam"));
      activity = reopen(SortActivity.class, activity.getIntent());
      assertEquals(List.of("Tea"), texts(activity.recyclerView));
   }

   @Test
   public void checksWithStrikeThroughAndUnchecks() throws InterruptedException {
      SortActivity activity = checklist("Milk", "Eggs");
      check(activity, 1);
      // Checking the second row puts Eggs first in this two-item list, with the strike-through
      // flag and the black_50 colour.
      assertEquals(List.of("Eggs", "Milk"), texts(activity.recyclerView));
      assertTrue((note(activity.recyclerView, 0).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
      assertEquals(activity.getColor(R.color.black_50), note(activity.recyclerView, 0).getCurrentTextColor());
      // Clicking the checked row's text unchecks it: the table then has no checked rows, and the
      // row at index 1 shows no strike-through.
      note(activity.recyclerView, 0).performClick();
      assertEquals(0, checkedRows(activity));
      assertEquals(0, note(activity.recyclerView, 1).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
   }

   @Test
   public void editsTextFromTheRowMenu() throws InterruptedException {
      SortActivity activity = checklist("Milk", "Eggs");
      check(activity, 0);
      note(activity.recyclerView, 0).performLongClick();
      // The checked row's menu disables edit_item, and the other row's menu hides the reminder
      // item.
      assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.edit_item).isEnabled());
      note(activity.recyclerView, 1).performLongClick();
      PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
      assertFalse(menu.getMenu().findItem(R.id.reminder).isVisible());
      MenuItem edit = menu.getMenu().findItem(R.id.edit_item);
      // The menu listener is called directly, which opens the edit dialog whose view is the
      // EditText.
      shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(edit);
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      ((EditText)shadowOf(dialog).getView()).setText("Bread");
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      idle();
      assertEquals(List.of("Milk", "Bread"), texts(activity.recyclerView));
   }

   @Test
   public void reordersByDragAndKeepsTheOrder() throws InterruptedException {
      SortActivity activity = checklist("A", "B", "C", "D");
      View row = activity.recyclerView.rows.getChildAt(0);
      // While the row is held its background is rounded_card_gray, and after release it is
      // rounded_card again.
      drag(activity.recyclerView, 0, 2, () -> assertEquals(R.drawable.rounded_card_gray, shadowOf(row.getBackground()).getCreatedFromResId()));
      assertEquals(R.drawable.rounded_card, shadowOf(row.getBackground()).getCreatedFromResId());
      // Dragging row 0 onto row 2 turns A B C D into B C A D. Reopening shows the same order, so
      // it was saved, and exactly one DragDrop event is logged.
      waitFor(() -> texts(activity.recyclerView).get(0).equals("B"));
      assertEquals(List.of("B", "C", "A", "D"), texts(reopen(SortActivity.class, activity.getIntent()).recyclerView));
      assertEquals(1, logs("EventLogger", "DragDrop"));
      check(activity, 3);
      // With D checked in the last row, dragging it to the top gives D B C A.
      drag(activity.recyclerView, 3, 0, () -> { });
      idle();
      assertEquals(List.of("D", "B", "C", "A"), texts(activity.recyclerView));
   }

   @Test
   public void clearsCheckedRowsOnYesOnly() throws InterruptedException {
      SortActivity activity = checklist("Milk", "Eggs");
      check(activity, 0);
      shadowOf(activity).clickMenuItem(R.id.action_clear_checked);
      // No must leave both rows in place, and Yes must remove only Milk, the checked row.
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      idle();
      assertEquals(List.of("Milk", "Eggs"), texts(activity.recyclerView));
      shadowOf(activity).clickMenuItem(R.id.action_clear_checked);
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      idle();
      assertEquals(List.of("Eggs"), texts(activity.recyclerView));
   }

   @Test
   public void sortsOnceWithToastOrAfterTheDialog() throws InterruptedException {
      SortActivity activity = checklist("pear", "Apple");
      shadowOf(activity).clickMenuItem(R.id.action_sort_list);
      // Without ShowSortDialog, the sort starts at once with a toast. The second request after fig
      // is added changes nothing, so fig stays last.
      assertEquals(activity.getString(R.string.sort_alphabet_toast), ShadowToast.getTextOfLatestToast());
      waitFor(() -> texts(activity.recyclerView).get(0).equals("Apple"));
      activity.inputField.setText("fig");
      activity.addButton.performClick();
      shadowOf(activity).clickMenuItem(R.id.action_sort_list);
      Thread.sleep(200);
      idle();
      assertEquals(List.of("Apple", "pear", "fig"), texts(activity.recyclerView));
      // With ShowSortDialog set, a reopened screen asks for confirmation first, and confirming
      // sorts fig between Apple and pear.
      prefs.Prefs.store.preferences.edit().putBoolean("ShowSortDialog", true).commit();
      SortActivity again = reopen(SortActivity.class, activity.getIntent());
      shadowOf(again).clickMenuItem(R.id.action_sort_list);
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      idle();
      waitFor(() -> texts(again.recyclerView).get(1).equals("fig"));
      assertEquals(List.of("Apple", "fig", "pear"), texts(again.recyclerView));
   }

   @Test
   public void sharesTheListText() throws InterruptedException {
      SortActivity activity = checklist("Milk", "Eggs");
      check(activity, 0);
      shadowOf(activity).clickMenuItem(R.id.action_share_list);
      waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
      Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
      // Milk, which is checked, is written with "[x] " and Eggs with "[ ] ", each line ending in a
      // newline after the title.
      assertEquals("My checklist\n[x] Milk\n[ ] Eggs\n", send.getStringExtra(Intent.EXTRA_TEXT));
   }

   @Test
   public void answersBroadcasts() {
      SortActivity activity = checklist();
      // The row is written straight to the database, so it appears through the REFRESH_LIST reload
      // rather than through the add path.
      activity.database.addItem(0, "Milk", "");
      activity.sendBroadcast(new Intent("REFRESH_LIST"));
      activity.adContainer.setVisibility(View.VISIBLE);
      activity.sendBroadcast(new Intent("HideTheAds"));
      idle();
      assertEquals(List.of("Milk"), texts(activity.recyclerView));
      assertEquals(View.GONE, activity.adContainer.getVisibility());
      // USER_LOGGED_OUT finishes the screen once the looper delivers the broadcast.
      activity.sendBroadcast(new Intent("USER_LOGGED_OUT"));
      idle();
      assertTrue(activity.isFinishing());
   }

   @Test
   public void backAndHomeClose() {
      SortActivity activity = checklist();
      activity.onBackPressed();
      // Both the back key and the action bar's home item must finish the screen.
      assertTrue(activity.isFinishing());
      activity = reopen(SortActivity.class, activity.getIntent());
      shadowOf(activity).clickMenuItem(android.R.id.home);
      assertTrue(activity.isFinishing());
   }
}
