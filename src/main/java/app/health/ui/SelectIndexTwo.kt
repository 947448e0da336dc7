/*
 * Wraps an index callback as a no-argument action that always passes 2.
 */
package app.health.ui

class SelectIndexTwo(val onSelect: (Int) -> Unit) : () -> Unit {
    override fun invoke() = onSelect(2)
}
