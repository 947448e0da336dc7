/*
 * Pins the start, end, top and bottom of a ConstraintLayout element to the same edges of its
 * parent.
 */
package app.report.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * helper: 同时和 parent 4 边 linkTo.
 */
internal fun ConstrainScope.constrainToParent() {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
