/*
 * A HorizontalScrollView that reports every scroll position change to one optional listener,
 * passing the old and new positions, after its normal handling.
 */
package com.torberia.ar.modules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ScrollChangeListenerScrollView extends HorizontalScrollView {

    /**
     * Holds a single listener; setOnMyScrollListener replaces it, and null turns reporting off.
     */
    private OnScrollListener listener;

    public ScrollChangeListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (listener != null) {
            // Runs after super, so the view's scroll state is already updated when the listener is
            // called.
            listener.onScroll(this, l, t, oldl, oldt);
        }
    }

    public void setOnMyScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public interface OnScrollListener {
        void onScroll(View v, int left, int top, int oldLeft, int oldTop);
    }
}
