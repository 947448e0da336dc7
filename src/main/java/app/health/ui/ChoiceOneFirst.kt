/*
 * Wraps an index callback as a no-argument action that always passes 1.
 */
package app.health.ui

class ChoiceOneFirst(val onChoice: (Int) -> Unit) : () -> Unit {
    override fun invoke() = onChoice(1)
}
