/*
 * Arranges child views left to right and wraps to a new row when the next child, margins included,
 * would not fit inside the horizontal padding. onMeasure groups the visible children into rows and
 * records each row's height in two parallel lists. onLayout then places children only from those
 * lists, so it relies on a measure pass having run first. Every child must carry
 * MarginLayoutParams, which the layout-param overrides supply.
 */
package com.torberia.ar.modules.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class FlowLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0)
    : ViewGroup(context, attributeSet, defaultStyle) {

    /**
     * Rows of children built by onMeasure; row i here matches height mLineHeight[i].
     */
    private val mAllViews: MutableList<MutableList<View>> = mutableListOf()
    /**
     * Height of each row: its tallest child plus that child's vertical margins.
     */
    private val mLineHeight: MutableList<Int> = mutableListOf()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mAllViews.clear()
        mLineHeight.clear()

        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Only EXACTLY starts from the spec size; the final height is decided again after the loop
        // for every mode.
        var selfHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> 0
        }

        var lineHeight = 0
        var lineWidth = 0
        var lineViews: MutableList<View> = mutableListOf()

        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView.visibility == View.GONE) {
                continue
            }

            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            val lp = childView.layoutParams as MarginLayoutParams
            val cWidth = childView.measuredWidth + lp.leftMargin + lp.rightMargin
            val cHeight = childView.measuredHeight + lp.topMargin + lp.bottomMargin

            // Example: available width 300, lineWidth 250, cWidth 80 gives 330 > 300, so the
            // current row is closed and this child opens a new one. If the first child is already
            // too wide, an empty row of height 0 is recorded before it.
            if (lineWidth + cWidth > selfWidth - (paddingLeft + paddingRight)) {
                selfHeight += lineHeight
                mLineHeight.add(lineHeight)
                mAllViews.add(lineViews)

                lineWidth = cWidth
                lineHeight = cHeight
                lineViews = mutableListOf()
            } else {
                lineWidth += cWidth
                lineHeight = Math.max(lineHeight, cHeight)
            }

            lineViews.add(childView)
        }

        // Record the last, unfinished line
        if (lineViews.isNotEmpty()) {
            // Without this step the last row would never be counted in the height or laid out.
            selfHeight += lineHeight
            mLineHeight.add(lineHeight)
            mAllViews.add(lineViews)
        }

        // EXACTLY ignores content height, AT_MOST adds vertical padding and clamps to the limit,
        // and UNSPECIFIED only adds padding. Width always takes the spec size whatever its mode.
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> selfHeight = MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.AT_MOST -> selfHeight = Math.min(selfHeight + (paddingBottom + paddingTop), MeasureSpec.getSize(heightMeasureSpec))
            MeasureSpec.UNSPECIFIED -> selfHeight += (paddingBottom + paddingTop)
        }
        setMeasuredDimension(selfWidth, selfHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var lineHeight: Int
        var childWidth: Int
        var childHeight: Int
        var childLeft = paddingLeft
        var childTop = paddingTop
        // Children added after the last onMeasure are not in these lists, so they are not placed
        // until measured again.
        for (index in 0 until mAllViews.size) {
            lineHeight = mLineHeight[index]
            val viewList = mAllViews[index]
            for (j in 0 until viewList.size) {
                val childView = viewList[j]
                val lp = childView.layoutParams as MarginLayoutParams
                childWidth = childView.measuredWidth
                childHeight = childView.measuredHeight

                val cLeft = childLeft + lp.leftMargin
                val cTop = childTop + lp.topMargin
                childView.layout(cLeft, cTop, cLeft + childWidth, cTop + childHeight)
                // Advances by the margin-inclusive width, the same amount onMeasure used for
                // cWidth.
                childLeft += (childWidth + lp.leftMargin + lp.rightMargin)
            }
            childLeft = paddingLeft
            // Row heights already include margins, so the next row starts below the tallest
            // child's bottom margin.
            childTop += lineHeight
        }
    }

    override fun generateDefaultLayoutParams() = MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)

    /**
     * Rejecting other types makes ViewGroup convert them through generateLayoutParams(p), which
     * keeps the MarginLayoutParams casts in onMeasure and onLayout valid.
     */
    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}
