/*
 * Places an icon at top-start, stacks name and button beside it, and centres text under percent at
 * the end.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * ConstraintSet constraints for StatsRow layout.
 */
object StatsRowConstraints {
  
  fun ConstraintSetScope.defineConstraints() {
    val (icon, name, button, percent, text) = createRefsFor("icon", "name", "button", "percent", "text")
    constrain(icon) {
      start.linkTo(parent.start)
      top.linkTo(parent.top)
    }
    // Name's bottom and button's top link to each other, so the pair forms a vertical chain spread
    // between the icon's top and bottom.
    constrain(name) {
      start.linkTo(icon.end)
      top.linkTo(icon.top)
      bottom.linkTo(button.top)
    }
    constrain(button) {
      start.linkTo(icon.end)
      top.linkTo(name.bottom)
      bottom.linkTo(icon.bottom)
    }
    constrain(percent) {
      end.linkTo(parent.end)
      top.linkTo(name.top)
    }
    constrain(text) {
      top.linkTo(percent.bottom)
      start.linkTo(percent.start)
      end.linkTo(percent.end)
    }
  }
}
