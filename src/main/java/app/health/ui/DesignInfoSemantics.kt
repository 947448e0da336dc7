/*
 * Semantics block that registers the given Measurer as the design info provider on the node it is
 * applied to.
 */
package app.health.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class DesignInfoSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(properties: SemanticsPropertyReceiver) =
        properties.setDesignInfoProvider(measurer)
}
