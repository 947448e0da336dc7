/*
 * Lays out an article card: date sits below the description at its start and button below date,
 * while space fills from button to parent bottom.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * ConstraintSet constraints for ArticleCard layout.
 */
object ArticleCardConstraints {
  
  fun ConstraintSetScope.defineConstraints() {
    val (icon, title, desc, date, button, space) = createRefsFor("icon", "title", "desc", "date", "button", "space")
    
    constrain(icon, EndTopBottomConstraints)
    constrain(title, StartTopConstraints)
    constrain(desc, StartBelowConstraints(title))
    constrain(date) {
      start.linkTo(desc.start)
      top.linkTo(desc.bottom)
    }
    constrain(button) {
      start.linkTo(date.start)
      top.linkTo(date.bottom)
    }
    // Linking both horizontal and both vertical edges centres the space horizontally in the parent
    // and vertically between button and parent bottom.
    constrain(space) {
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      top.linkTo(button.bottom)
      bottom.linkTo(parent.bottom)
    }
  }
}
