/*
 * Builds a ConstraintLayout constraint set for a card: the title, description and button stack
 * down the start edge, and the icon sits at the end edge, centred vertically.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstraintSetScope

internal object CardConstraintSet {
  fun ConstraintSetScope.constrainSet() {
    val title = createRefFor("title")
    val desc = createRefFor("desc")
    val button = createRefFor("button")
    val icon = createRefFor("icon")

    constrain(title) {
      start.linkTo(parent.start)
      top.linkTo(parent.top)
    }

    constrain(desc) {
      start.linkTo(title.start)
      top.linkTo(title.bottom)
    }

    constrain(button) {
      start.linkTo(desc.start)
      top.linkTo(desc.bottom)
      // The button's bottom link to the parent lets the column stretch the full card height.
      bottom.linkTo(parent.bottom)
    }

    constrain(icon) {
      end.linkTo(parent.end)
      top.linkTo(parent.top)
      // Linking both top and bottom to the parent centres the icon vertically.
      bottom.linkTo(parent.bottom)
    }
  }
}
