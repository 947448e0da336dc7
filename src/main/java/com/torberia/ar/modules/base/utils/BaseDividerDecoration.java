package com.torberia.ar.modules.base.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of list dividers: one divider under each item, inset by a start and an end offset in
 * pixels. The drawable is the theme's android:listDivider, or a 1px light grey line when the theme
 * has none. Subclasses draw in drawVertical, using getBounds() as scratch space.
 */
public abstract class BaseDividerDecoration extends RecyclerView.ItemDecoration {
    protected Drawable divider;
    private final Rect bounds = new Rect();
    private final int startOffset;
    private final int endOffset;

    public BaseDividerDecoration(Context context, int startOffset, int endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        if (divider == null || divider.getIntrinsicHeight() <= 0) {
            GradientDrawable line = new GradientDrawable();
            line.setColor(Color.parseColor("#EEEEEE"));
            line.setSize(1, 1);
            divider = line;
        }
    }

    protected Rect getBounds() {
        return bounds;
    }

    protected int getStartOffset() {
        return startOffset;
    }

    protected int getEndOffset() {
        return endOffset;
    }

    protected abstract void drawVertical(Canvas canvas, RecyclerView parent);

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() != null) {
            drawVertical(c, parent);
        }
    }

    /** Room for the divider below each item. */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
