/*
 * Pins the label's start to the parent's start edge and centres it vertically within the row.
 */
package app.bloodpressure

import androidx.constraintlayout.compose.ConstrainScope

object LabelConstraint {
    fun constrainLabel(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }

}
