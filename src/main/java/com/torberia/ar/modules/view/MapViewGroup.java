/*
 * Stacks its children vertically and lets the user drag the whole group up and down with a finger.
 * onMeasure measures each child with the group's own specs. onLayout places each child one group
 * height below the previous one. onTouchEvent moves the group's own frame by the finger's vertical
 * offset.
 */
package com.torberia.ar.modules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torberia.ar.modules.base.utils.DensityUtils;

public class MapViewGroup extends ViewGroup {

    int lastTouchY;
    /**
     * Running sum of every move offset applied to the group.
     */
    float totalSwings = 0.0f;
    int screenHeight;


    public MapViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenHeight();
    }

    private void initScreenHeight() {
        screenHeight = DensityUtils.getScreenHeight();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are positioned on every layout pass.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            final int left = 0;
            // Child i is placed one full group height below the previous one. With a group 800
            // tall and no padding, child 1 starts at 800.
            final int top = getPaddingTop() + i * getMeasuredHeight();
            final int right = child.getMeasuredWidth();
            final int bottom = i * getMeasuredHeight() + child.getMeasuredHeight() + getPaddingTop();
            Log.i("MapViewGroup", screenHeight - child.getMeasuredHeight() + "");
            child.layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates are relative to this view, so lastTouchY is set only on down: after
                // each move shifts the view by offsetY, the finger reads as lastTouchY again.
                // Pressing at y 100 and sliding 30 down gives y 130 and a shift of 30, and with no
                // further movement the next event reads 100.
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetY = y - lastTouchY;
                Log.i("MapViewGroup", "getTop-->" + getTop());
                Log.i("MapViewGroup", "offsetY-->" + offsetY);
                layout(getLeft() + 0, getTop() + offsetY, getRight() + 0, getBottom() + offsetY);
                totalSwings += offsetY;
                Log.i("MapViewGroup", "totalswings-->" + totalSwings);
                break;
        }
        // Returning true for every action keeps the following move events coming to this view.
        return true;
    }
}
