/*
 * Places an element directly under the reference, with its start aligned to the reference's start
 * and its top on the reference's bottom.
 */
package app.health.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartBelowConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(reference.start)
        constrain.top.linkTo(reference.bottom)
    }
}
