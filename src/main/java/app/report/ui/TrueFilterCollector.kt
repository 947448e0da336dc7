/*
 * Wraps a collector and passes on only true values, dropping every false.
 */
package app.report.ui

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
