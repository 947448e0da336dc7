/*
 * Shared no-argument action that does nothing when invoked.
 */
package app.health.ui

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
