// Stand-in for AndroidX's RecyclerView: a vertical scrolling list that makes one row per adapter
// position, rebuilt when the adapter says its data changed; scrollToPosition scrolls to a row at
// the next layout. While the touch helper holds a row, it takes the list's touch events.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
   public final LinearLayout rows;
   public Adapter adapter;
   public ItemDecoration decoration;
   public ItemTouchHelper touchHelper;
   public int scrollTarget = -1;

   public RecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.rows = new LinearLayout(context);
      this.rows.setOrientation(LinearLayout.VERTICAL);
      this.addView(this.rows);
   }

   public final void setAdapter(Adapter adapter) {
      this.adapter = adapter;
      adapter.list = this;
      this.rebuild();
   }

   public final Adapter getAdapter() {
      return this.adapter;
   }

   public final void setLayoutManager(LinearLayoutManager layoutManager) {
   }

   public final void addItemDecoration(ItemDecoration decoration) {
      // Replaces any earlier decoration, unlike AndroidX, which keeps every decoration added and
      // applies them all.
      this.decoration = decoration;
   }

   public final void scrollToPosition(int position) {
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
      for (int position = 0; position < this.adapter.getItemCount(); position++) {
         ViewHolder holder = this.adapter.onCreateViewHolder(this);
         this.adapter.onBindViewHolder(holder, position);
         Rect offsets = new Rect();
         // Throws if no decoration was ever added, unlike AndroidX, which lays out rows without
         // one.
         this.decoration.getItemOffsets(offsets, holder.itemView, this);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
         params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
         this.rows.addView(holder.itemView, params);
      }
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      // Throws if no ItemTouchHelper is attached, unlike AndroidX, where touch handling needs
      // none.
      return this.touchHelper.dragged != null ? this.touchHelper.onTouch(event) : super.dispatchTouchEvent(event);
   }

   public static class ViewHolder {
      public final View itemView;

      public ViewHolder(View itemView) {
         this.itemView = itemView;
      }
   }

   // The adapter's rows: getItemCount() counts them, onCreateViewHolder() makes a row's holder and
   // onBindViewHolder() binds it; the notify calls tell the list of changes.
   public abstract static class Adapter {
      public RecyclerView list;

      public abstract int getItemCount();

      public abstract void onBindViewHolder(ViewHolder holder, int position);

      public abstract ViewHolder onCreateViewHolder(RecyclerView parent);

      public final void notifyDataSetChanged() {
         this.list.rebuild();
      }

      public final void notifyItemMoved(int from, int to) {
         // Moves the row view at once, unlike AndroidX, which only records the move and
         // repositions the views at the next layout.
         View row = this.list.rows.getChildAt(from);
         this.list.rows.removeViewAt(from);
         this.list.rows.addView(row, to);
      }

      public final void notifyItemRemoved(int position) {
         this.list.rows.removeViewAt(position);
      }
   }

   public abstract static class ItemDecoration {
      public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
   }
}
