/*
 * Wraps a no-argument lambda so that calling the instance runs onDismiss.
 */
package app.report.ui

internal class DismissActionCallback(private val onDismiss: () -> Unit) {
    operator fun invoke() = onDismiss()
}
