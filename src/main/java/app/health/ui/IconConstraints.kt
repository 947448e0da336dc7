/*
 * Centers the icon horizontally in the parent and spans it vertically from the parent's top.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IconConstraints(private val text: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(constrain.parent.top)
        // TextConstraints links text.top back to the icon's bottom, which makes the two a vertical
        // chain.
        constrain.bottom.linkTo(text.top)
    }
}
