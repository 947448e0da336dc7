/*
 * Wraps an index callback as a no-argument action that always passes 3.
 */
package app.health.ui

class SelectIndexThree(val onSelect: (Int) -> Unit) : () -> Unit {
    override fun invoke() = onSelect(3)
}
