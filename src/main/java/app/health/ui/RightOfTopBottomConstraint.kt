/*
 * Places an element just after firstRef's end and centres it vertically on secondRef; the two
 * references may be different elements.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RightOfTopBottomConstraint(
  private val firstRef: ConstrainedLayoutReference,
  private val secondRef: ConstrainedLayoutReference,
) {
  fun constrain(scope: ConstrainScope) {
    scope.start.linkTo(firstRef.end)
    scope.top.linkTo(secondRef.top)
    scope.bottom.linkTo(secondRef.bottom)
  }
}
