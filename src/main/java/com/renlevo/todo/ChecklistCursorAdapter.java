/*
 * Binds one checklist row from the current cursor row: its text, check state, strike-through,
 * colors and click handlers. A row with itemstate 0 shows unchecked in black, and any other value
 * shows checked, struck through and faded. Every listener captures this adapter and the row's _id,
 * state or itempos at bind time. The SortAdapter owner must therefore rebind after data changes
 * for clicks to see the new values. newView inflates draglist_row through the owner's inflater.
 */
package com.renlevo.todo;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import core.DragHandleClickListener;
import core.ItemClickListener;
import core.ItemLongClickListener;

import util.ThemeColors;

public final class ChecklistCursorAdapter extends CursorAdapter {
    public final SortAdapter owner;

    public ChecklistCursorAdapter(SortAdapter owner, Context context, Cursor cursor) {
        super(context, cursor, 0);
        this.owner = owner;
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        // Columns are looked up by name on every bind, so the cursor must include _id, itemstate,
        // itemtext and itempos.
        long itemId = cursor.getLong(cursor.getColumnIndex("_id"));
        int itemState = cursor.getInt(cursor.getColumnIndex("itemstate"));
        String itemText = cursor.getString(cursor.getColumnIndex("itemtext"));
        int itemPosition = cursor.getInt(cursor.getColumnIndex("itempos"));
        LinearLayout row = view.findViewById(R.id.singleChecklistRow);
        // Background, check state, paint flags and color are set in both branches. The same view
        // is reused for other items and may still carry their look.
        row.setBackground(ContextCompat.getDrawable(row.getContext(), R.drawable.rounded_card));
        TextView noteView = view.findViewById(R.id.mainNote);
        noteView.setText(itemText);
        CheckBox checkBox = view.findViewById(R.id.checkMark);
        checkBox.setVisibility(View.VISIBLE);
        if (itemState == 0) {
            checkBox.setChecked(false);
            // Masks out only the strike-through bit and keeps any other paint flags.
            noteView.setPaintFlags(noteView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            noteView.setTextColor(Color.BLACK);
        } else {
            checkBox.setChecked(true);
            noteView.setPaintFlags(noteView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            int checkedColor;
            // On API 23 and later the faded color comes from ThemeColors. Older versions use the
            // black_50 resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkedColor = ThemeColors.faded(context);
            } else {
                checkedColor = context.getResources().getColor(R.color.black_50);
            }

            noteView.setTextColor(checkedColor);
        }

        ImageButton dragHandle = view.findViewById(R.id.dragHandle);
        int handleColor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            handleColor = ThemeColors.faded(context);
        } else {
            handleColor = context.getResources().getColor(R.color.black_50);
        }

        DrawableCompat.setTint(DrawableCompat.wrap(dragHandle.getDrawable()), handleColor);
        dragHandle.setOnClickListener(new DragHandleClickListener());
        // The checkbox and the text share one listener type that differs only in the second
        // argument, 0 or 1. The long-click pair below works the same way for the text and the
        // whole row.
        checkBox.setOnClickListener(new ItemClickListener(itemState, 0, itemId, view, this));
        noteView.setOnClickListener(new ItemClickListener(itemState, 1, itemId, view, this));
        noteView.setLongClickable(true);
        noteView.setOnLongClickListener(new ItemLongClickListener(itemPosition, 0, itemId, view, this));
        view.setLongClickable(true);
        view.setOnLongClickListener(new ItemLongClickListener(itemPosition, 1, itemId, view, this));
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        return this.owner.inflater.inflate(R.layout.draglist_row, parent, false);
    }
}
