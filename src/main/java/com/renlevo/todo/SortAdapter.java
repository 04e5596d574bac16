/*
 * Adapts the list cursor to a RecyclerView by delegating count, view creation and binding to
 * ChecklistCursorAdapter. It moves the shared cursor to each position before binding. Row
 * listeners call the static toggleItem and showRowMenu helpers with the row's id, state or
 * position. During a drag, onItemMove only animates. onItemDropped then compares the start row
 * kept in dragSourcePosition with the drop row, and either persists the move or reloads the list.
 * setCursor swaps in a fresh query result and redraws both adapters.
 */
package com.renlevo.todo;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import core.DragTouchListener;
import core.MoveItemThread;
import core.PostedTask;
import core.StrikeThroughThread;

import drag.ItemTouchAdapter;

import popup.RowMenuListener;

import util.Tracker;

public final class SortAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
    public final ChecklistCursorAdapter cursorAdapter;
    public final SortActivity activity;
    public final LayoutInflater inflater;
    /**
     * Adapter position where the current drag began, or -1 when none is recorded. onItemDropped
     * resets it to -1.
     */
    public int dragSourcePosition;

    public SortAdapter(SortActivity activity, Cursor cursor) {
        this.dragSourcePosition = -1;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.cursorAdapter = new ChecklistCursorAdapter(this, activity, cursor);
    }

    /**
     * An unchecked row (state 0) is checked on screen at once. The database update is immediate
     * for text shorter than 3 characters; otherwise StrikeThroughThread animates with step = 400 /
     * length. For 8 characters the step is 50. Above 400 characters, integer division gives 0 and
     * the update is immediate. A checked row is simply set back to 0.
     */
    public static void toggleItem(int itemState, long itemId, View row, SortAdapter sortAdapter) {
        SortActivity activity = sortAdapter.activity;
        if (itemState == 0) {
            TextView noteView = row.findViewById(R.id.mainNote);
            ((CheckBox)row.findViewById(R.id.checkMark)).setChecked(true);
            int length = noteView.getText().length();
            if (length < 3) {
                activity.updateItemState(1, itemId);
            } else {
                int step = 400 / length;
                if (step == 0) {
                    activity.updateItemState(1, itemId);
                } else {
                    (new StrikeThroughThread(activity, step, noteView, step, length, itemId)).start();
                }
            }

            // Only checking, not unchecking, is reported to the tracker and to AdZoneManager.
            Tracker.instance.onItemChecked();
            String text = noteView.getText().toString();
            AdZoneManager.reportItem(text, false);
        } else {
            activity.updateItemState(0, itemId);
        }

        ItemDatabase database = activity.database;
        String query = "select count(*) from " + database.tableName + " where itemstate=1";
        Cursor cursor = database.db.rawQuery(query, null);
        cursor.moveToFirst();
        cursor.getInt(0);
        cursor.close();
    }

    /**
     * Shows the row's popup menu anchored at its text. The reminder entry is always hidden, and
     * edit is disabled for checked rows. A null text becomes an empty string before it goes to
     * RowMenuListener with the id and position.
     */
    public static void showRowMenu(int itemPosition, long itemId, View row, SortAdapter sortAdapter) {
        CompoundButton checkBox = row.findViewById(R.id.checkMark);
        TextView noteView = row.findViewById(R.id.mainNote);
        Context context = row.getContext();
        PopupMenu popupMenu = new PopupMenu(context, noteView);
        (new MenuInflater(context)).inflate(R.menu.list_menu, popupMenu.menu);
        popupMenu.menu.findItem(R.id.reminder).setVisible(false);
        MenuItem editItem = popupMenu.menu.findItem(R.id.edit_item);
        CharSequence text = noteView.getText();
        String itemText;
        if (text == null) {
            itemText = "";
        } else {
            itemText = text.toString();
        }

        if (checkBox.isChecked()) {
            editItem.setEnabled(false);
        } else {
            editItem.setEnabled(true);
        }

        popupMenu.menuItemClickListener = new RowMenuListener(sortAdapter, itemId, itemText, itemPosition);
        MenuPopupHelper popupHelper = popupMenu.popup;
        // The popup is shown only if it is not already showing. Without an anchor view the helper
        // throws IllegalStateException.
        if (!popupHelper.isShowing()) {
            if (popupHelper.anchorView == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }

            popupHelper.showPopup(0, 0, false, false);
        }
    }

    // Items are only reordered within the same checked state; otherwise the list is reloaded.
    @Override
    public final void onItemDropped(int toPosition) {
        int fromPosition = this.dragSourcePosition;
        // Both ends must be set, and -1 means no start was recorded.
        if (fromPosition != -1 && toPosition != -1) {
            CursorAdapter adapter = this.cursorAdapter;
            if (adapter.getCursor().moveToPosition(fromPosition)) {
                // The from-row values are read before the cursor moves to the drop row, because
                // both reads use the same cursor.
                Cursor cursor = adapter.getCursor();
                long itemId = cursor.getLong(cursor.getColumnIndex("_id"));
                int fromItemPos = (int)cursor.getLong(cursor.getColumnIndex("itempos"));
                int fromState = (int)cursor.getLong(cursor.getColumnIndex("itemstate"));
                if (adapter.getCursor().moveToPosition(toPosition)) {
                    Cursor targetCursor = adapter.getCursor();
                    int toItemPos = (int)targetCursor.getLong(cursor.getColumnIndex("itempos"));
                    int toState = (int)targetCursor.getLong(cursor.getColumnIndex("itemstate"));
                    SortActivity activity = this.activity;
                    // Dropping position 2 onto 5 with both rows unchecked starts MoveItemThread
                    // with their itempos values. Across states, the list is re-queried and the new
                    // cursor is posted to the main thread.
                    if (fromState == toState) {
                        (new MoveItemThread(activity, itemId, fromItemPos, toItemPos)).start();
                    } else {
                        Cursor refreshed = activity.database.queryItems();
                        (new Handler(Looper.getMainLooper())).post(new PostedTask(activity, refreshed, 14));
                    }
                }
            }

            Tracker tracker = Tracker.instance;
            // DragDrop is logged only when incrementCounter returns 1, that is, on the first
            // counted drop.
            if (Tracker.incrementCounter("DragDropCount") == 1) {
                tracker.logger.track("DragDrop", null);
            }
        }

        // Reset in every case, even when the drop was ignored, so the next drag starts with no
        // stale start position.
        this.dragSourcePosition = -1;
    }

    @Override
    public final void onItemDismiss(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public final void onItemMove(int fromPosition, int toPosition) {
        // Only moves the row visually; the database changes on drop.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final int getItemCount() {
        return this.cursorAdapter.getCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SortViewHolder holder = (SortViewHolder)viewHolder;
        ChecklistCursorAdapter adapter = this.cursorAdapter;
        // The cursor is shared, so it must be moved to this position right before bindView reads
        // it.
        adapter.getCursor().moveToPosition(position);
        Cursor cursor = adapter.getCursor();
        SortActivity activity = this.activity;
        View itemView = holder.itemView;
        adapter.bindView(itemView, activity, cursor);
        // The touch listener captures the position as it was at bind time.
        itemView.findViewById(R.id.dragHandle).setOnTouchListener(new DragTouchListener(this, holder, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        ChecklistCursorAdapter adapter = this.cursorAdapter;
        Cursor cursor = adapter.getCursor();
        View view = adapter.newView(this.activity, cursor, parent);
        SortViewHolder holder = new SortViewHolder(view);
        // rowView must be set here, because SortViewHolder's highlight methods take their context
        // from it.
        holder.rowView = view.findViewById(R.id.singleChecklistRow);
        return holder;
    }

    public final void setCursor(Cursor cursor) {
        ChecklistCursorAdapter adapter = this.cursorAdapter;
        if (adapter == null) {
            return;
        }

        // changeCursor closes the previous cursor. Both adapters are then notified, so the
        // RecyclerView rebinds all rows.
        adapter.changeCursor(cursor);
        adapter.notifyDataSetChanged();
        this.notifyDataSetChanged();
    }
}
