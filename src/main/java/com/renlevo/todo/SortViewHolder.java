package com.renlevo.todo;

import android.graphics.drawable.Drawable;
import android.view.View;

import drag.ItemTouchViewHolder;

import u1.j1_2;

/**
 * Holds a drag row. rowView must be set before highlight or unhighlight is called, because both
 * take their context from it.
 */
public final class SortViewHolder extends j1_2 implements ItemTouchViewHolder {
   public View rowView;

   public SortViewHolder(View itemView) {
      super(itemView);
   }

   @Override
   public final void highlight() {
      // Plain card background.
      Drawable background = c0.l_2.getDrawable(this.rowView.getContext(), R.drawable.rounded_card);
      this.a.setBackground(background);
   }

   @Override
   public final void unhighlight() {
      // Gray card background.
      Drawable background = c0.l_2.getDrawable(this.rowView.getContext(), R.drawable.rounded_card_gray);
      this.a.setBackground(background);
   }
}
