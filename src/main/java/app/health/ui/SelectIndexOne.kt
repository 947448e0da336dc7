/*
 * Wraps an index callback as a no-argument action that always passes 1.
 */
package app.health.ui

class SelectIndexOne(val onSelect: (Int) -> Unit) : () -> Unit {
    override fun invoke() = onSelect(1)
}
