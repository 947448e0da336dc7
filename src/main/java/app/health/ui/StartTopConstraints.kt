/*
 * Anchors an element to the parent's top-start corner by linking only its start and top edges.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstrainScope

object StartTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(constrain.parent.top)
    }
}
