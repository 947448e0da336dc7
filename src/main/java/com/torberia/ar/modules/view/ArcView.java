/*
 * Paints a rectangle whose bottom edge bulges downward in a shallow curve, filled with a
 * horizontal gradient. onMeasure keeps only exact sizes. onSizeChanged builds the gradient across
 * the measured width and puts it on the paint. onDraw then fills the rectangle and the curved
 * strip below it with that paint.
 */
package com.torberia.ar.modules.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.compose.StyleableAttrs;

public class ArcView extends View {

    private Paint paint;
    private int arcDepth;
    private int startColor;
    private LinearGradient gradient;
    int endColor;
    private int width;
    private int height;
    Rect rect;
    Path path;

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ArcView);
        arcDepth = typedArray.getDimensionPixelSize(0, 0);
        startColor = typedArray.getColor(1, Color.parseColor("#1890FF"));
        // Without an end colour the gradient starts and ends on the start colour, giving a solid
        // fill.
        endColor = typedArray.getColor(2, startColor);
        paint = new Paint();
        paint.setAntiAlias(true);
        typedArray.recycle();

        // Built while width and height are still 0; onDraw sets the real bounds before each use.
        rect = new Rect(0, 0, width, height - arcDepth);
        path = new Path();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(startColor);
        rect.set(0, 0, width, height - arcDepth);
        canvas.drawRect(rect, paint);
        path.reset();
        path.moveTo(0, height - arcDepth);
        // The curve runs between the rectangle's bottom corners with its control at the view's
        // bottom, so its lowest point is arcDepth / 2 below the rectangle: with height 200 and
        // arcDepth 40 the rectangle ends at 160 and the curve's middle reaches 180.
        path.quadTo(width / 2, height, width, height - arcDepth);
        canvas.drawPath(path, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only EXACTLY specs update the size; under AT_MOST or UNSPECIFIED the previous value is
        // kept, which is 0 before any exact spec.
        if (widthMode == MeasureSpec.EXACTLY)
            width = widthSize;
        if (heightMode == MeasureSpec.EXACTLY)
            height = heightSize;
        setMeasuredDimension(width, height);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = new LinearGradient(0f, 0f, getMeasuredWidth(), 0f, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }
}
