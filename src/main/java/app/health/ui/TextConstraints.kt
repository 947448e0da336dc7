/*
 * Centers the text horizontally in the parent and spans it vertically from the icon's bottom to
 * the parent's bottom.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TextConstraints(private val icon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        // This is the other half of the icon–text chain; IconConstraints links the icon's bottom
        // to this text's top.
        constrain.top.linkTo(icon.bottom)
        constrain.bottom.linkTo(constrain.parent.bottom)
    }
}
