/*
 * Wraps a no-argument callback in its own type; invoking it just forwards the call.
 */
package app.health.ui

class UnitCallbackInvokerD(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
