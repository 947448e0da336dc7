package app.health.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins an element to the parent's end edge, with its top and bottom both linked to the parent.
 */
object EndTopBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(constrain.parent.top)
        constrain.bottom.linkTo(constrain.parent.bottom)
    }
}
