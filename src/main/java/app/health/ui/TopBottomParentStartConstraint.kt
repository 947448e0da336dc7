/*
 * Pins an element to the parent's start and centres it vertically on the anchor by linking top and
 * bottom to the anchor's edges.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopBottomParentStartConstraint(
  private val anchor: ConstrainedLayoutReference,
) {
  fun constrain(scope: ConstrainScope) {
    scope.top.linkTo(anchor.top)
    scope.bottom.linkTo(anchor.bottom)
    scope.start.linkTo(scope.parent.start)
  }
}
