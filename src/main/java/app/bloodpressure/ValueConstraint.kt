/*
 * Pins the value's end to the parent's end edge and centres it vertically, the same placement the
 * arrow gets.
 */
package app.bloodpressure

import androidx.constraintlayout.compose.ConstrainScope

object ValueConstraint {
    fun constrainValue(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }


}
