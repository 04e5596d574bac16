// Stand-in for AndroidX's RecyclerView: a vertical scrolling list that makes one row per adapter
// position, rebuilt when the adapter's observer says so; c0 scrolls to a row at the next layout. While the touch helper holds a row, it
// takes the list's touch events.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import u1.j1_2;
import u1.k0_2;
import u1.x_2;

public class RecyclerView extends ScrollView {
   public final LinearLayout rows;
   public k0_2 adapter;
   public ItemDecoration decoration;
   public x_2 touchHelper;
   public int scrollTarget = -1;

   public RecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.rows = new LinearLayout(context);
      this.rows.setOrientation(LinearLayout.VERTICAL);
      this.addView(this.rows);
   }

   public final void setAdapter(k0_2 adapter) {
      this.adapter = adapter;
      adapter.a.list = this;
      this.rebuild();
   }

   public final k0_2 getAdapter() {
      return this.adapter;
   }

   public final void setLayoutManager(LinearLayoutManager layoutManager) {
   }

   public final void g(ItemDecoration decoration) {
      this.decoration = decoration;
   }

   public final void c0(int position) {
      this.scrollTarget = position;
      this.requestLayout();
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      View row = this.rows.getChildAt(this.scrollTarget);
      if (row != null) {
         this.scrollTo(0, row.getTop());
      }

      this.scrollTarget = -1;
   }

   public final void rebuild() {
      this.rows.removeAllViews();
      for (int position = 0; position < this.adapter.e(); position++) {
         j1_2 holder = this.adapter.h(this);
         this.adapter.g(holder, position);
         Rect offsets = new Rect();
         this.decoration.getItemOffsets(offsets, holder.a, this);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
         params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
         this.rows.addView(holder.a, params);
      }
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      return this.touchHelper.dragged != null ? this.touchHelper.onTouch(event) : super.dispatchTouchEvent(event);
   }

   public abstract static class ItemDecoration {
      public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
   }
}
