/*
 * Re-emits only the true values of the wrapped Boolean flow, filtering through
 * TrueFilterCollector.
 */
package app.report.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueOnlyFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(TrueFilterCollector(collector))
    }
}
