/*
 * A horizontal ruler that the user drags or flings to pick a value, where the tick under the
 * horizontal centre is the current value. setRange must run before anything is drawn, because it
 * sets tickCount and the offset bounds. Drag moves and scroller steps both feed a pixel delta into
 * moveOffset. moveOffset clamps offset to [minOffset, 0], derives currentValue and notifies the
 * listener. Releasing the finger, and the end of a fling, go through snapToTick, which lands the
 * ruler exactly on a tick, and onDraw lays the ticks out from offset.
 */
package com.torberia.ar.modules.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import app.base.Logger;

import com.torberia.ar.modules.base.utils.DensityUtils;

/**
 * 尺子控件
 */
public class RulerView3 extends View {
    // 当前所在刻度的值
    private float currentValue = 50f;
    /**
     * These starting values, and the tick sizes below, are overwritten in init(), which the
     * constructor runs after the field initialisers.
     */
    private float maxValue = 200;
    private float minValue = 100;

    /**
     * Holds 0.1 after init(), but setRange stores ten times the given step cast to int, so 0.1
     * becomes 1; the value formulas divide by 10 to match, so one tick equals valueStep / 10 value
     * units.
     */
    private float valueStep = 1f;
    /**
     * Pixel shift of tick 0 from the view centre: 0 puts minValue under the centre and minOffset
     * puts the last tick there, so it stays between those two.
     */
    private float offset;
    private float textHeight;

    private Paint minorTickPaint, majorTickPaint, labelPaint;

    // 尺子控件的宽高
    private int viewWidth, viewHeight;
    // 刻度线之间的间隔
    private float tickSpacing = 5f;
    /**
     * Stays 0 until setRange runs, so onDraw draws no ticks before then.
     */
    private int tickCount;

    // 短刻度线长度
    private float minorTickLength = 17f;
    // 中刻度线
    private float mediumTickLength = 30f;
    // 长刻度线长度
    private float majorTickLength = 420f;
    private float labelOffset = 10f;

    // 滑动过程中x坐标的偏移量
    private int deltaX;
    // 刻度滑动到最左边的时候的偏移量
    private int minOffset;
    // 当手指刚触摸屏幕时的x坐标
    private int lastX;

    // 界面滑动用到的类
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private boolean fadeEnabled = false;
    private OnValueChangeListener valueChangeListener;

    private int defaultHeight = 50;
    /**
     * Evaluates to a quarter of 50 here, but init() sets it to 0 and sets defaultHeight to 88dp,
     * so the wrap-content height is 88dp plus padding.
     */
    private int extraPadding = defaultHeight / 4;

    public RulerView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 水平移动
     **/
    private void moveOffset() {
        // deltaX is the previous x minus the new x, so dragging right gives a negative delta,
        // raises offset, moves the ticks right and lowers the value.
        offset -= deltaX;
        // Hitting either end also stops any running fling, so computeScroll receives no further
        // steps.
        if (offset <= minOffset) {
            offset = minOffset;
            deltaX = 0;
            scroller.forceFinished(true);
        } else if (offset >= 0) {
            offset = 0;
            deltaX = 0;
            scroller.forceFinished(true);
        }
        // 由偏移量换算出当前刻度值
        currentValue = minValue + valueStep * Math.round(Math.abs(offset) * 1.0f / tickSpacing) / 10.0f;
        notifyValueChanged();
        postInvalidate();
    }

    /**
     * 当手指放开时,把尺子位置复位到能被整除的刻度
     **/
    private void snapToTick() {
        if (offset <= minOffset) {
            offset = minOffset;
        } else if (offset >= 0) {
            offset = 0;
        }
        // lastX is zeroed because startFling runs next and the Scroller's x starts at 0, so the
        // first computeScroll delta is measured from that origin.
        lastX = 0;
        deltaX = 0;

        // 由偏移量换算出当前刻度值，再按该值对齐偏移量
        currentValue = minValue + valueStep * Math.round(Math.abs(offset) * 1.0f / tickSpacing) / 10.0f;
        // Rebuilds offset from the rounded value so it sits exactly on a tick; continuing the
        // example, 0.2 gives (0 - 0.2) * 10 / 1 * 30 = -60.
        offset = (minValue - currentValue) * 10 / valueStep * tickSpacing;
        notifyValueChanged();
        postInvalidate();
    }

    private void startFling() {
        // Units of pixels per second, matching the scaled minimum fling velocity it is compared
        // with.
        velocityTracker.computeCurrentVelocity(1000);
        float xVelocity = velocityTracker.getXVelocity();
        // A slower release starts no fling, and the ruler stays where snapToTick put it.
        if (Math.abs(xVelocity) > minFlingVelocity) {
            // The fling starts at x 0 with unbounded limits; the real limits come from moveOffset,
            // which stops the scroller at either end.
            scroller.fling(0, 0, (int) xVelocity, 0,
                    Integer.MIN_VALUE, Integer.MAX_VALUE,
                    0, 0);
        }
    }

    private float getTextHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // Full line height from ascent to descent, used to place the label baseline below its
        // tick.
        return fm.descent - fm.ascent;
    }

    private void notifyValueChanged() {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(currentValue);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScroll runs while drawing, and each moveOffset posts another invalidate, so a
        // fling keeps stepping; the first step comes from the redraw that snapToTick posts just
        // before the fling starts.
        if (scroller.computeScrollOffset()) {
            // Reaching the final x ends the fling with a snap onto the nearest tick.
            if (scroller.getCurrX() == scroller.getFinalX()) {
                // scroller的动画执行完的时候
                snapToTick();
            } else {
                // fling过程中，currX会不断更新
                int currX = scroller.getCurrX();
                deltaX = lastX - currX;
                // 这个函数是核心滑动函数，下面的offset会不断的变。deltaX是动的，老刻度减去新刻度
                moveOffset();
                lastX = currX;
            }
        }
    }

    protected void init(Context context, AttributeSet attrs) {
        // scroller用于手指撒开之后的fling
        scroller = new Scroller(context);
        // 是否开启字体和线条渐变
        fadeEnabled = false;
        tickSpacing = DensityUtils.dp2px(10.0F);
        majorTickLength = DensityUtils.dp2px(37.0F);
        mediumTickLength = DensityUtils.dp2px(23.0F);
        minorTickLength = DensityUtils.dp2px(23.0F);
        labelOffset = DensityUtils.dp2px(23.0F);

        currentValue = 0;
        minValue = 0;
        maxValue = 100;
        valueStep = 0.1f;

        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setTextSize(DensityUtils.sp2px(15));
        labelPaint.setColor(Color.parseColor("#FFABB9B2"));
        // Measured only after the text size is set, because getTextHeight reads this paint's font
        // metrics.
        textHeight = getTextHeight(labelPaint);

        majorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        majorTickPaint.setStrokeWidth(DensityUtils.dp2px(2.5f));
        majorTickPaint.setColor(Color.parseColor("#FFAAB9B1"));

        minorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minorTickPaint.setStrokeWidth(DensityUtils.dp2px(1.5f));
        minorTickPaint.setColor(Color.parseColor("#FFD1DAD5"));
        defaultHeight = DensityUtils.dp2px(88.0F);
        extraPadding = 0;
    }

    /**
     * 设置显示尺子
     *
     * @param currentValue 当前值
     * @param minValue     最小值
     * @param maxValue     最大值
     * @param valueStep    步长
     */
    public void setRange(float currentValue, float minValue, float maxValue, float valueStep) {
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        this.minValue = minValue;
        // A step whose tenfold is not a whole number is truncated here, for example 0.25 is stored
        // as 2.
        this.valueStep = (int) (valueStep * 10);

        // 刻度数量（含起点）与滑到最左边时的偏移量
        tickCount = (int) ((maxValue * 10 - minValue * 10) / this.valueStep) + 1;
        minOffset = (int) (-(tickCount - 1) * tickSpacing);
        // 当前值对应的偏移量
        offset = (minValue - currentValue) / this.valueStep * tickSpacing * 10;
        // The listener is not notified here; only drags and flings notify it.
        invalidate();
        this.setVisibility(VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //offset是大刻度的偏移量，centerX是最中间的位置
        int centerX = viewWidth / 2;
        //offset是偏移量，x带上第一个才是第一个大刻度
        //X是循环过程中，每次划过的尺子刻度的位置。0,10,20都是，0是起点，最右是maxValue
        float x;
        float value;
        float endX;
        float ty = 0;
        int paintAlpha = 0;
        float fadeRatio = 0;
        for (int i = 0; i < tickCount; i++) {
            // With offset 0, tick 0 is at the centre, each later tick is tickSpacing further
            // right, and the whole row shifts left as offset goes negative.
            x = centerX + offset + tickSpacing * i;
            // Ticks outside the view width are skipped, but the loop still visits every tick.
            if (x < 0) {
                // 超出边界部分不绘制
                continue;
            } else if (x > viewWidth) {
                continue;
            }
            // 刻度线从0开始绘制
            ty = 0;
            // 大刻度线
            if (i % 10 == 0)
            {
                endX = majorTickLength;
            } else if (i % 5 == 0)
            {
                // 中刻度线
                endX = mediumTickLength;
            } else
            {
                // 普通刻度
                endX = minorTickLength;
            }

            if (fadeEnabled) {
                // 计算alpha值
                fadeRatio = 1f - Math.abs(x - centerX) / centerX;
                paintAlpha = (int) (255 * fadeRatio * fadeRatio);
                minorTickPaint.setAlpha(paintAlpha);
                majorTickPaint.setAlpha(paintAlpha);
            }

            if (i % 10 == 0)
            {
                canvas.drawLine(x, ty, x, ty + endX, majorTickPaint);
            } else if (i % 5 == 0)
            {
                canvas.drawLine(x, ty, x, ty + endX, minorTickPaint);
            } else
            {
                canvas.drawLine(x, ty, x, ty + endX, minorTickPaint);
            }

            if (i % 10 == 0) {
                // 下面绘制文字
                value = minValue + i * valueStep / 10;
                String valueText = String.valueOf((int) value);
                if (fadeEnabled) {
                    labelPaint.setAlpha(paintAlpha);
                }
                float textWidth = labelPaint.measureText(valueText);
                // 绘制数字
                canvas.drawText(valueText, x - textWidth / 2,
                        ty + endX + labelOffset + textHeight, labelPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (modeHeight) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Wrap-content and unspecified heights use the default height plus padding, while
                // an exact spec uses the given size.
                viewHeight = defaultHeight + extraPadding * 2 + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY:
                viewHeight = sizeHeight;
                break;
        }
        Logger.debug("mHeight--->" + viewHeight);
        // Width is the spec size, and centerX in onDraw is half of it.
        viewWidth = widthSpecSize;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        //手指所在的横坐标
        int x = (int) event.getX();
        // Created on the first touch and kept across gestures until the view is detached.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // offset是个移动的值，是一直累计的，所以要scroller.forceFinished(true);
                // 这样的话几毫秒的规则移动的距离就都变成0了
                scroller.forceFinished(true);
                lastX = x;
                deltaX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = lastX - x;
                // 这个函数是核心滑动函数，下面的offset会不断的变。deltaX是动的，老刻度减去新刻度
                moveOffset();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 这个是放开后的尺子固定到整数刻度上
                snapToTick();
                // 这是fling功能,撒开后尺子会继续滑动
                startFling();
                // Returning here skips the lastX update below; snapToTick has already zeroed lastX
                // for the fling.
                return false;
        }
        // Remembers this x so the next MOVE measures its delta from it.
        lastX = x;
        // 表示这次touch事件消耗了
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            // Released on detach; the next touch after reattaching obtains a new tracker.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 设置滑动的监听
     **/
    public void setOnValueChangeListener(OnValueChangeListener valueChangeListener) {
        // Only one listener is kept: a later call replaces it, and null stops notifications.
        this.valueChangeListener = valueChangeListener;
    }

    public interface OnValueChangeListener {
        /**
         * 当选中的刻度值改变的时候调用
         *
         * @param value 当前刻度的值
         */
        void onValueChanged(float value);
    }
}
