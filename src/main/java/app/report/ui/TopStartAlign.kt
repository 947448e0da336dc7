/*
 * Provides a stateless singleton constraint block that pins an item to the parent's top-start
 * corner with zero margins, and every caller shares this one instance.
 */
package app.report.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// 将组件放置于父容器的起点与顶部
object TopStartAlign : (ConstrainScope) -> Unit {

    fun constrain(constrainScope: ConstrainScope) {

        with(constrainScope) {
            start.linkTo(parent.start, 0.dp)
            top.linkTo(parent.top, 0.dp)
        }
    }

    override fun invoke(constrainScope: ConstrainScope) {
        this.constrain(constrainScope)
    }
}
