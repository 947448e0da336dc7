/*
 * Binds a report to a String callback so that invoking it passes the report's outId.
 */
package app.health.ui

import com.torberia.ar.modules.selftest.model.SelfTestReport

class ReportIdCallback(
    private val callback: (String) -> Unit,
    private val report: SelfTestReport,
) : () -> Unit {

    override fun invoke() {
        // outId is read when invoke runs, not when this object is built.
        callback(report.outId)
    }
}
