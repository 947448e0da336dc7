/*
 * Draws a small red rounded badge with the view's text centred on it. onDraw lets the text view
 * draw first and covers that with the rounded rectangle. It then draws getText() again using its
 * own paint, colour and size. The size is always 18 by 12 dp, whatever the parent asks.
 */
package com.torberia.ar.modules.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torberia.ar.modules.base.utils.DensityUtils;

public class CounterView extends AppCompatTextView {

    private int backgroundColor = Color.parseColor("#EB4A42");
    private int textColor = Color.WHITE;
    private int textSize = DensityUtils.dpToPx(11);
    private Paint paint;
    private int cornerRadius = DensityUtils.dpToPx(9);
    private RectF bounds;


    public CounterView(Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public CounterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        bounds = new RectF(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(backgroundColor);
        bounds.right = getWidth();
        bounds.bottom = getHeight();
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        String position = getText().toString();
        int textWidth = (int) paint.measureText(position);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int offY = getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top;
        int baseline = offY / 2 - fontMetricsInt.top;
        // The x position centres the measured text width; the baseline uses the same font-metric
        // centring as ChipIndicatorView.
        canvas.drawText(position, (getWidth() - textWidth) / 2, baseline, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(DensityUtils.dpToPx(18), DensityUtils.dpToPx(12));
    }

    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void setTextColor(int textColor) {
        // Stores the colour for this view's own paint only, so the colour the text view draws with
        // is left as it was.
        this.textColor = textColor;
    }

    /**
     * An int overload alongside the text view's float version; an int argument lands here and is
     * taken as pixels for this view's paint.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
