/*
 * Lets a nested-scrolling child push the first child up out of view before the child scrolls
 * itself. onMeasure makes the layout taller than its given height by the first child's full
 * content height, and onSizeChanged stores that height as the scroll limit. onNestedPreScroll
 * scrolls the layout first, and scrollTo clamps every scroll to that range. It needs at least one
 * child, because contentView is read unconditionally when measuring and sizing.
 */
package com.torberia.ar.modules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NestedScrollParentView extends LinearLayout {
    private View contentView;
    private int maxScrollY; // 最大滚动距离

    public NestedScrollParentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0); // 第一个子View作为内容视图
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 确保子View可以自由滚动
        contentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED));

        // The height size becomes the content height plus the given size, keeping the given mode:
        // 300 of content in an exact 800 spec gives an exact 1100.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                contentView.getMeasuredHeight() + MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec)));
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // 接受所有方向的嵌套滑动
        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);

        // 处理子View向下滑动的情况
        boolean hiddenTop = dy > 0 && getScrollY() < maxScrollY;
        // 处理子View已滚动到顶部后继续下拉的情况
        boolean showBottom = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);

        if (hiddenTop || showBottom) {
            int oldScrollY = getScrollY();
            scrollBy(0, dy);
            // consumed holds the clamped distance, so with scrollY 90, a limit of 100 and dy 30
            // only 10 is consumed and 20 is left for the child.
            consumed[1] = getScrollY() - oldScrollY; // 标记此滑动已被消耗
        }
    }

    // 尺寸变化时计算maxScrollY
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxScrollY = contentView.getMeasuredHeight(); // 设置最大滚动高度为内容视图的高度
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        } else if (y > maxScrollY) {
            y = maxScrollY;
        }
        super.scrollTo(x, y);
    }
}
