/*
 * Wraps a no-argument callback in its own type; invoking it just forwards the call.
 */
package app.health.ui

class UnitCallbackInvokerC(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
