/*
 * Navigates up one destination when invoked, discarding navigateUp's result.
 */
package app.report.ui

import androidx.navigation.NavController

internal class NavigateUpAction(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.navigateUp()
    }
}
