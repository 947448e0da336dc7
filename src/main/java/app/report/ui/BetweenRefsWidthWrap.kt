/*
 * Builds a constraint block for a horizontal band that runs from 15dp after firstRef's end to the
 * parent's end, and vertically from secondRef's bottom to firstRef's bottom. Passing an instance
 * to constrainAs calls invoke, which forwards to constrain.
 */
package app.report.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// 左侧于 firstRef 右侧，右侧接父容器右侧，宽度按内容，上边界接 secondRef 底部，下边界与 firstRef 底部对齐
class BetweenRefsWidthWrap(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    fun constrain(constrainScope: ConstrainScope) {

        with(constrainScope) {
            start.linkTo(firstRef.end, 15.dp)
            end.linkTo(parent.end, 0.dp)
            // The width wraps its content but may shrink to fit the span between the 15dp start
            // margin and the parent end, so long content stays inside it.
            width = Dimension.preferredWrapContent
            top.linkTo(secondRef.bottom, 0.dp)
            bottom.linkTo(firstRef.bottom, 0.dp)
        }
    }

    override fun invoke(constrainScope: ConstrainScope) {
        this.constrain(constrainScope)
    }
}
