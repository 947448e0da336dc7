/*
 * Builds a constraint set for three ids, where the background spans the parent and the icon and
 * text stack vertically.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstraintSetScope

object ConstraintSetBuilder : (ConstraintSetScope) -> Unit {
    override fun invoke(set: ConstraintSetScope) {
        with(set) {
            val bg = createRefFor("bg")
            val icon = createRefFor("icon")
            val text = createRefFor("text")
            constrain(bg, FillParentConstraints)
            // The icon and text link to each other's edges, so the two form a chain between parent
            // top and bottom.
            constrain(icon, IconConstraints(text))
            constrain(text, TextConstraints(icon))
        }
    }
}
