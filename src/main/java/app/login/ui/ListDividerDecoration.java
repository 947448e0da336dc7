/*
 * Draws a horizontal divider under each visible RecyclerView child, optionally inset at both ends,
 * for vertically stacked lists.
 */
package app.login.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.modules.base.utils.BaseDividerDecoration;

public class ListDividerDecoration extends BaseDividerDecoration {
    /**
     * startOffset and endOffset inset each divider from the list's start and end edge, in pixels.
     */
    public ListDividerDecoration(Context context, int startOffset, int endOffset) {
        super(context, startOffset, endOffset);
    }

    /** Full-width dividers. */
    public ListDividerDecoration(Context context) {
        this(context, 0, 0);
    }

    @Override
    protected void drawVertical(Canvas canvas, RecyclerView parent) {
        // When the list clips to its padding, dividers span only the padded width and drawing is
        // clipped to the padded box; otherwise they span the full width. save and restore keep
        // that clip from affecting later drawing.
        canvas.save();

        final int left;
        final int right;
        //noinspection AndroidLintNewApi, NewApi
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, getBounds());
            // Adding translationY keeps each divider with an item that is being moved or animated.
            // The divider's intrinsic height ends at the item's bottom edge. With width 1080,
            // padding 16 on each side and offsets 48 and 0, it spans 64 to 1064.
            final int bottom = getBounds().bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left + getStartOffset(), top, right - getEndOffset(), bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }
}
