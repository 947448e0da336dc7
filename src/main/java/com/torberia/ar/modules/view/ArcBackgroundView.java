/*
 * Fills its area with a vertical gradient under a top edge that curves downward. onMeasure stores
 * the spec sizes, and onDraw rebuilds the outline path from them on every draw. It reuses the
 * ShapeDrawable made once in initAttributes. The colours and curve depth come from layout
 * attributes read at construction.
 */
package com.torberia.ar.modules.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.compose.StyleableAttrs;

public class ArcBackgroundView extends View {

    private int startColor;
    private int endColor;
    private Path path;
    private int width;
    private int height;
    private int arcOffset;
    private LinearGradient gradient;
    private int[] gradientColors;
    private PathShape pathShape;
    private ShapeDrawable shapeDrawable;

    public ArcBackgroundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ArcBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, context);
    }

    private void initAttributes(AttributeSet attrs, Context context) {
        // Indexes 0, 1 and 2 are positions in the StyleableAttrs.ArcBackgroundView array, read as
        // start colour, end colour and curve depth.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ArcBackgroundView);
        // When an attribute is absent the default is the field's current value, 0, which is fully
        // transparent.
        startColor = typedArray.getColor(0, startColor);
        endColor = typedArray.getColor(1, endColor);
        arcOffset = typedArray.getDimensionPixelOffset(2, 0);
        path = new Path();
        typedArray.recycle();
        // End colour comes first, so the gradient runs from endColor at the top to startColor at
        // the bottom.
        gradientColors = new int[]{endColor, startColor};
        shapeDrawable = new ShapeDrawable();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.moveTo(0, 0);
        // A quadratic curve reaches half its control point's depth at its middle, so a control at
        // arcOffset * 2 makes the edge dip exactly arcOffset; with arcOffset 20 the centre of the
        // top edge sits at y = 20.
        path.quadTo(width / 2, arcOffset * 2, width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        // These are built on the first draw and rebuilt when the size changes. PathShape keeps
        // this Path object, so it follows the rebuilt curve, and its standard size and the
        // gradient height match the current size.
        if (pathShape == null || pathShape.getWidth() != width || pathShape.getHeight() != height) {
            pathShape = new PathShape(path, width, height);
            gradient = new LinearGradient(0f, 0f, 0, height, gradientColors, null, Shader.TileMode.CLAMP);
        }
        shapeDrawable.setShape(pathShape);
        shapeDrawable.setBounds(0, 0, width, height);
        shapeDrawable.getPaint().setShader(gradient);
        shapeDrawable.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the measure specs, not from the measured dimension chosen by
        // super.onMeasure.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }
}
