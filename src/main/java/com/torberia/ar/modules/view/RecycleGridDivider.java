/*
 * Sets gaps between cells of a RecyclerView laid out by a GridLayoutManager by returning offsets
 * for each item. Items below the first row get space pixels above them. Each inner column edge
 * gets halfSpace, so two neighbours together leave about space between them, and outer edges get
 * none. The constructors chain down to the three-argument one, which stores space and color and
 * builds a fill Paint from them.
 */
package com.torberia.ar.modules.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration {
        private int space;
        private int color;
        private Paint mPaint;

        /**
         * 1px分隔线
         */
        public RecycleGridDivider(){
            this(1);
        }

        /**
         * 指定粗细分隔线
         * @param space
         */
        public RecycleGridDivider(int space){
            // Color 0 is ARGB fully transparent.
            this(space,0);
        }

        /**
         * 指定粗细 指定颜色分隔线
         * @param space
         * @param color
         */
        public RecycleGridDivider(int space, int color){
            this.space = space;
            this.color = color;
            initPaint();
        }

        private void initPaint() {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(space);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The cast throws ClassCastException for any other layout manager, so this decoration
            // only fits grids.
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            parent.getChildCount();
            int spanCount = manager.getSpanCount();

            // Integer division drops an odd pixel: space 5 gives halfSpace 2, so columns end up
            // 4px apart while rows are 5px apart.
            int halfSpace = space / 2;
            // Row and column come from the adapter position, which assumes every item spans one
            // column.
            int index = parent.getChildAdapterPosition(view);
            if(index < spanCount){
                // 第一排顶部不留间距
                int column = index % spanCount;
                // With spanCount 3 and space 10, position 0 gets right 5, position 1 gets 5 on
                // both sides, and position 2 gets left 5.
                if(column == 0){
                    outRect.set(0,0,halfSpace,0);
                } else if(column == spanCount -1){
                    // With spanCount 1 every column is 0, so only the first branch runs and each
                    // item gets halfSpace on its right.
                    outRect.set(halfSpace,0,0,0);
                } else outRect.set(halfSpace,0,halfSpace,0);
            } else {
                // 其余各排顶部留出间距
                int column = index % spanCount;
                if(column == 0){
                    // Position 4 with spanCount 3 is column 1, so it gets top 10 and 5 on each
                    // side.
                    outRect.set(0,space,halfSpace,0);
                } else if(column == spanCount -1){
                    outRect.set(halfSpace,space,0,0);
                } else outRect.set(halfSpace,space,halfSpace,0);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Drawing is left to the base class; the gaps show whatever lies behind the items.
            super.onDraw(c, parent, state);
        }
    }
