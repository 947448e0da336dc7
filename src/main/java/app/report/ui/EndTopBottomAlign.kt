/*
 * Builds a constraint block that pins an item's end to the parent and spans it across ref's top
 * and bottom. This centers it vertically against ref, and its start edge is left unconstrained.
 */
package app.report.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// 右侧对齐父容器右侧，顶部与底部与 ref 垂直对齐
class EndTopBottomAlign(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    fun constrain(constrainScope: ConstrainScope) {

        with(constrainScope) {
            end.linkTo(parent.end, 0.dp)
            top.linkTo(ref.top, 0.dp)
            bottom.linkTo(ref.bottom, 0.dp)
        }
    }

    override fun invoke(constrainScope: ConstrainScope) {
        this.constrain(constrainScope)
    }
}
