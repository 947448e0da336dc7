/*
 * Draws a page indicator as a rounded dark chip with centred text such as "2/5". onDraw fills the
 * rounded rectangle over the whole view, then measures the text and places it in the centre. The
 * size is always 37 by 19 dp, and the setters only store values that onDraw reads on its next
 * pass.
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

import com.torberia.ar.modules.base.utils.DensityUtils;
import com.zhpan.indicator.base.BaseIndicatorView;

public class ChipIndicatorView extends BaseIndicatorView {

    private int backgroundColor = Color.parseColor("#80000000");
    private int textColor = 0xFFFFFFFF;
    private int textSize = DensityUtils.dpToPx(11);
    private Paint paint;
    private int cornerRadius = DensityUtils.dpToPx(9);
    private RectF bounds;

    public ChipIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChipIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // The expression is evaluated left to right, so the position is incremented as a number
        // before the join: position 0 of 5 pages gives "1/5".
        String position = getCurrentPosition() + 1 + "/" + getPageSize();
        int textWidth = (int) paint.measureText(position);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int offY = getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top;
        // Centres the text box vertically: offY is the height left after the text's top-to-bottom
        // extent, and top is negative, so with height 57, top -30 and bottom 8, offY is 19 and the
        // baseline is 9 + 30 = 39.
        int baseLine = offY / 2 - fontMetricsInt.top;
        canvas.drawText(position, (getWidth() - textWidth) / 2, baseLine, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(DensityUtils.dpToPx(37), DensityUtils.dpToPx(19));
    }

    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
