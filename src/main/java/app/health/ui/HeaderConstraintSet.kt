/*
 * Builds a ConstraintLayout constraint set for a header. A 50 dp top band holds an icon, title,
 * arrow and time in one row, and a 3 dp by 53 dp bar sits near the end edge. Below the band, two
 * press values and their labels line up by baseline. Each string id must match the layoutId of the
 * composable it places.
 */
package app.health.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

internal object HeaderConstraintSet {
  fun ConstraintSetScope.constrainSet() {
    val topBg = createRefFor("top_bg")
    val level = createRefFor("level")
    val startIcon = createRefFor("start_icon")
    val title = createRefFor("title")
    val arrow = createRefFor("arrow")
    val time = createRefFor("time")
    val press1 = createRefFor("press1")
    val press2 = createRefFor("press2")
    val label1 = createRefFor("label1")
    val label2 = createRefFor("label2")
    val icon = createRefFor("icon")
    val label3 = createRefFor("label3")

    constrain(topBg) {
      top.linkTo(parent.top)
      start.linkTo(parent.start)
      // Only the band's height is fixed; no end link is set, so its width keeps the default.
      height = Dimension.value(50.dp)
    }

    constrain(level) {
      top.linkTo(parent.top)
      end.linkTo(parent.end, margin = 3.dp)
      width = Dimension.value(3.dp)
      height = Dimension.value(53.dp)
    }

    constrain(startIcon) {
      top.linkTo(topBg.top)
      // Linking top and bottom to topBg centres the icon vertically within the 50 dp band.
      bottom.linkTo(topBg.bottom)
      start.linkTo(parent.start)
    }

    constrain(title) {
      start.linkTo(startIcon.end, margin = 8.dp)
      top.linkTo(topBg.top)
    }

    constrain(arrow) {
      start.linkTo(title.end)
      top.linkTo(topBg.top)
      bottom.linkTo(topBg.bottom)
    }

    constrain(time) {
      start.linkTo(arrow.end)
      // The time aligns by baseline so its text shares a line with the title.
      baseline.linkTo(title.baseline)
    }

    constrain(press1) {
      top.linkTo(topBg.bottom)
      // press1 and label1 link to each other, forming a vertical chain between the band bottom and
      // the parent bottom.
      bottom.linkTo(label1.top)
      start.linkTo(parent.start)
    }

    constrain(press2) {
      baseline.linkTo(press1.baseline)
      start.linkTo(press1.end)
    }

    constrain(label1) {
      start.linkTo(press1.start)
      top.linkTo(press1.bottom)
      bottom.linkTo(parent.bottom)
    }

    constrain(label2) {
      start.linkTo(press2.start)
      baseline.linkTo(label1.baseline)
    }

    constrain(icon) {
      end.linkTo(press1.end)
      // The icon's top and end match press1's, placing it at press1's top-end corner.
      top.linkTo(press1.top)
    }

    constrain(label3) {
      start.linkTo(icon.start)
      end.linkTo(icon.end)
      // Start and end links to the icon centre label3 horizontally under it, while its baseline
      // keeps it level with label1.
      baseline.linkTo(label1.baseline)
      height = Dimension.wrapContent
    }
  }
}
