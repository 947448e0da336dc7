/*
 * Forwards a collected-state toggle to the view model's updateCollected.
 */
package app.report.ui

internal class CollectedChangeHandler(private val viewModel: ReportDetailViewModel) : (Boolean) -> Unit {
    override fun invoke(collected: Boolean) = viewModel.updateCollected(collected)
}
