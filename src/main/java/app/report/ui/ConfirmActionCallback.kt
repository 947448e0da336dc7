/*
 * Wraps a no-argument lambda so that calling the instance runs onConfirm.
 */
package app.report.ui

internal class ConfirmActionCallback(private val onConfirm: () -> Unit) {
    operator fun invoke() = onConfirm()
}
