/*
 * Wraps a no-argument callback as a function object that forwards every call.
 */
package app.health.ui

internal class CallbackRunner(
  private val callback: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    callback()
  }
}
