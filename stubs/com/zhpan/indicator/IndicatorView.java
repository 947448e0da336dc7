// Stand-in for IndicatorView (com.github.zhpanvip:viewpagerindicator), which is not served here:
// a row of page dots under a banner.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zhpan.indicator.base.BaseIndicatorView;

/** One dot per page, the current page drawn as a wider, opaque bar of the slider width. */
public class IndicatorView extends BaseIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot = 6 * getResources().getDisplayMetrics().density;

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private float slider() {
        return Math.max(dot, getSliderWidth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getPageSize();
        int width = n == 0 ? 0 : (int) ((n - 1) * dot * 2 + slider());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        float r = dot / 2;
        for (int i = 0; i < getPageSize(); i++) {
            boolean current = i == getCurrentPosition();
            float w = current ? slider() : dot;
            paint.setColor(current ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawRoundRect(x, 0, x + w, dot, r, r, paint);
            x += w + dot;
        }
    }
}
