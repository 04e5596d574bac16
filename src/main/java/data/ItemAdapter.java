/*
 * Shows the store's last delivered shared items and handles check taps and drags. Checking a box
 * writes to the cloud store and does not change items here. The rows update only when a new list
 * is delivered and bound again. Drags rearrange items locally through onItemMove, and
 * onItemDropped then writes every item's index as its position. onItemDismiss removes an item
 * locally only, with no store call.
 */
package data;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cloud.CloudStore;

import com.renlevo.todo.FSMainActivity;
import com.renlevo.todo.R;
import com.renlevo.todo.SortViewHolder;

import drag.ItemTouchAdapter;

import java.util.ArrayList;

import util.ThemeColors;

/**
 * Rows of the shared list. The check box writes the item's state to the store, and a drop saves
 * the new order.
 */
public final class ItemAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
   public ArrayList items;
   public FSMainActivity activity;
   public ItemTouchHelper touchHelper;

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
      View view = LayoutInflater.from(this.activity).inflate(R.layout.draglist_row, parent, false);
      SortViewHolder holder = new SortViewHolder(view);
      holder.rowView = view.findViewById(R.id.singleChecklistRow);
      return holder;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CloudStore.Document item = (CloudStore.Document)this.items.get(position);
      boolean checked = (boolean)item.get("checked");
      View row = holder.itemView;
      row.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.rounded_card));
      TextView noteView = row.findViewById(R.id.mainNote);
      noteView.setText((String)item.get("text"));
      // Sets or clears only the strike-through flag and leaves the other paint flags as they are,
      // because views are reused.
      noteView.setPaintFlags(checked ? noteView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG : noteView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
      // Reset on each bind, because a reused row may have shown a different state.
      noteView.setTextColor(checked ? ThemeColors.faded(this.activity) : Color.BLACK);
      CheckBox checkBox = row.findViewById(R.id.checkMark);
      checkBox.setChecked(checked);
      // The value captured at bind time is inverted, so a tap always writes the opposite of what
      // the row shows.
      checkBox.setOnClickListener(view -> ItemStore.instance.setChecked(this.activity.listId, item, !checked));
      row.findViewById(R.id.dragHandle).setOnTouchListener((view, event) -> {
         if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.touchHelper.startDrag(holder);
         }

         // Not consumed, so the row's other touch handling continues.
         return false;
      });
   }

   @Override
   public final void onItemDropped(int position) {
      // Every item's index is saved, one update per item, even if only one item moved.
      ItemStore.instance.saveOrder(this.activity.listId, this.items);
   }

   @Override
   public final void onItemDismiss(int position) {
      this.items.remove(position);
      this.notifyItemRemoved(position);
   }

   @Override
   public final void onItemMove(int fromPosition, int toPosition) {
      // For [A,B,C] moving 0 to 2: the remove gives [B,C], and inserting at 2 gives [B,C,A].
      this.items.add(toPosition, this.items.remove(fromPosition));
      this.notifyItemMoved(fromPosition, toPosition);
   }
}
