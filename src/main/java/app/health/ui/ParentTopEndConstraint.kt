/*
 * Pins an element to the parent's top-end corner, needing no anchor references.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstrainScope

internal class ParentTopEndConstraint {
  fun constrain(scope: ConstrainScope) {
    scope.top.linkTo(scope.parent.top)
    scope.end.linkTo(scope.parent.end)
  }
}
