/*
 * Builds a constraint block that starts an item 15dp after firstRef's end and centers it
 * vertically between firstRef's top and secondRef's top. No end or width is set, so its width
 * comes from its content.
 */
package app.report.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// 左侧位于 firstRef 右侧，上边界与 firstRef 顶部对齐，下边界与 secondRef 顶部对齐
class StartBelowRefTop(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    fun constrain(constrainScope: ConstrainScope) {

        with(constrainScope) {
            start.linkTo(firstRef.end, 15.dp)
            top.linkTo(firstRef.top, 0.dp)
            bottom.linkTo(secondRef.top, 0.dp)
        }
    }

    override fun invoke(constrainScope: ConstrainScope) {
        this.constrain(constrainScope)
    }
}
