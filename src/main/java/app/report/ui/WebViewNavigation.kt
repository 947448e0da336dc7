/*
 * Opens the self-test web view screen, passing the result's url under the URL key.
 */
package app.report.ui

import android.os.Bundle
import androidx.navigation.NavController
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.ReportResult

internal class WebViewNavigation(private val controller: NavController) : (ReportResult) -> Unit {
    /**
     * Lets the class serve directly as a (ReportResult) -> Unit callback.
     */
    override fun invoke(result: ReportResult) = navigateToWebView(result)

    fun navigateToWebView(result: ReportResult) {

        val bundle = Bundle()
        bundle.putString("URL", result.url)
        controller.navigate(R.id.self_test_webView, bundle)
    }
}
