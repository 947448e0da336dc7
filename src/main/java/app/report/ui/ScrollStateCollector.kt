/*
 * Feeds a Boolean flow into the view model to mark it as collected.
 */
package app.report.ui

import kotlinx.coroutines.flow.FlowCollector

// 每次收到滚动状态时调用 viewModel.initCollected(true)
class ScrollStateCollector(private val viewModel: ReportDetailViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted value is ignored, so false also passes true.
        viewModel.initCollected(
            true
        )
    }
}
