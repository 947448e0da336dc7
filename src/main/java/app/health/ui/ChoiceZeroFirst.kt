/*
 * Wraps an index callback as a no-argument action that always passes 0.
 */
package app.health.ui

class ChoiceZeroFirst(val onChoice: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        onChoice(0)
    }
}
