/*
 * Holds one list row. highlight and unhighlight swap the item view's background between
 * rounded_card and rounded_card_gray, taking the context from rowView, so rowView must be set
 * before either is called.
 */
package com.renlevo.todo;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import drag.ItemTouchViewHolder;

import androidx.recyclerview.widget.RecyclerView;

public final class SortViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
   public View rowView;

   public SortViewHolder(View itemView) {
      super(itemView);
   }

   @Override
   public final void highlight() {
      Drawable background = ContextCompat.getDrawable(this.rowView.getContext(), R.drawable.rounded_card);
      this.itemView.setBackground(background);
   }

   @Override
   public final void unhighlight() {
      Drawable background = ContextCompat.getDrawable(this.rowView.getContext(), R.drawable.rounded_card_gray);
      this.itemView.setBackground(background);
   }
}
