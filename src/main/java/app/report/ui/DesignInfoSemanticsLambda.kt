/*
 * Wraps a Measurer as a semantics block, so it can be passed wherever a SemanticsPropertyReceiver
 * lambda is expected.
 */
package app.report.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

// 将 Measurer 设为 semantics 中的设计信息提供者
class DesignInfoSemanticsLambda(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        setDesignInfoProvider(semanticsPropertyReceiver,measurer)
    }

}
