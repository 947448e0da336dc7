/*
 * Centres an element horizontally between firstRef's start and end while matching secondRef's
 * baseline; linking both edges centres rather than start-aligns it.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StartEndBaselineConstraint(
  private val firstRef: ConstrainedLayoutReference,
  private val secondRef: ConstrainedLayoutReference,
) {
  fun constrain(scope: ConstrainScope) {
    scope.start.linkTo(firstRef.start)
    scope.end.linkTo(firstRef.end)
    scope.baseline.linkTo(secondRef.baseline)
  }
}
