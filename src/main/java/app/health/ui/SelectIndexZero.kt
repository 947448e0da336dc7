/*
 * Wraps an index callback as a no-argument action that always passes 0.
 */
package app.health.ui

class SelectIndexZero(val onSelect: (Int) -> Unit) : () -> Unit {
    override fun invoke() = onSelect(0)
}
