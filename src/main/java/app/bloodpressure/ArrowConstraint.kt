/*
 * Pins the arrow's end to the parent's end edge and centres it vertically within the row.
 */
package app.bloodpressure

import androidx.constraintlayout.compose.ConstrainScope

object ArrowConstraint {
    fun constrainArrow(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }


}
