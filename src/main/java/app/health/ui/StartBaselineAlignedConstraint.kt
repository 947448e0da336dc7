/*
 * Aligns an element's start with firstRef's start and its baseline with secondRef's, sharing one
 * element's column and another's text line.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StartBaselineAlignedConstraint(
  private val firstRef: ConstrainedLayoutReference,
  private val secondRef: ConstrainedLayoutReference,
) {
  fun constrain(scope: ConstrainScope) {
    scope.start.linkTo(firstRef.start)
    scope.baseline.linkTo(secondRef.baseline)
  }
}
