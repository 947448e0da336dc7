/*
 * Draws a count badge over a floating action button. setCount clamps and stores the count, then
 * restarts a 0-to-1 animator whose frames redraw the view. onDraw scales the circle's radius and
 * the text by the animator's current value, so the badge pops in with an overshoot. The count
 * survives recreation in a Bundle that wraps the parent's saved state.
 */
package com.torberia.ar.modules.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torberia.ar.modules.base.utils.DensityUtils;

import app.login.ui.CounterFabDefaults;

/**
 * A floating action button with a count badge: a red circle with the count at its top right, drawn
 * while the count is above 0 ("99+" above 99). A new count pops the badge in; the count is kept
 * in the saved state.
 */
public class CounterFab extends FloatingActionButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int count;

    public CounterFab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtils.dpToPx(10));
        animator.setInterpolator(CounterFabDefaults.INSTANCE.getOvershootInterpolator());
        // Each frame only invalidates the view; onDraw reads the animated value itself.
        animator.addUpdateListener(a -> invalidate());
    }

    public void setCount(int count) {
        // Negative counts become 0, so setCount(-3) hides the badge just as setCount(0) does.
        count = Math.max(count, 0);
        // Setting the same count again does not replay the pop.
        if (count != this.count) {
            this.count = count;
            animator.start();
        }
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float scale = (float) animator.getAnimatedValue();
        float radius = DensityUtils.dpToPx(9) * scale;
        // The centre sits 9 dp in from the right edge and 9 dp down, so at full scale the 9 dp
        // circle touches the top and right edges.
        float cx = getWidth() - DensityUtils.dpToPx(9), cy = DensityUtils.dpToPx(9);
        paint.setColor(Color.parseColor("#EB4A42"));
        paint.setShadowLayer(2, 0, 1, CounterFabDefaults.INSTANCE.getShadowColor());
        canvas.drawCircle(cx, cy, radius, paint);
        paint.clearShadowLayer();
        paint.setColor(Color.WHITE);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.save();
        canvas.scale(scale, scale, cx, cy);
        // Subtracting half of ascent plus descent centres the text vertically on cy; ascent is
        // negative, so the baseline lands below the centre.
        canvas.drawText(count > 99 ? "99+" : String.valueOf(count), cx, cy - (metrics.ascent + metrics.descent) / 2, paint);
        canvas.restore();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt(CounterFabDefaults.INSTANCE.getStateKey(), count);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        count = bundle.getInt(CounterFabDefaults.INSTANCE.getStateKey());
        // Replays the pop so that a restored badge appears animated.
        animator.start();
    }
}
