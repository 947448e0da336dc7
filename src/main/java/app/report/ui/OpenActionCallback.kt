/*
 * Wraps a no-argument lambda so that calling the instance runs onOpen.
 */
package app.report.ui

internal class OpenActionCallback(private val onOpen: () -> Unit) {
    operator fun invoke() = onOpen()
}
