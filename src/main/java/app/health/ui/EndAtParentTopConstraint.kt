/*
 * Pins an element to the parent's end and centres it vertically on the anchor, since both top and
 * bottom link to the anchor.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EndAtParentTopConstraint(
  private val anchor: ConstrainedLayoutReference,
) {
  fun constrain(scope: ConstrainScope) {
    scope.end.linkTo(scope.parent.end)
    scope.top.linkTo(anchor.top)
    scope.bottom.linkTo(anchor.bottom)
  }
}
