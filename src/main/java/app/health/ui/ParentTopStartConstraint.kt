/*
 * Pins an element to the parent's top-start corner, needing no anchor references.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstrainScope

internal class ParentTopStartConstraint {
  fun constrain(scope: ConstrainScope) {
    scope.top.linkTo(scope.parent.top)
    scope.start.linkTo(scope.parent.start)
  }
}
