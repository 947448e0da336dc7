/*
 * Row content that draws only the stored label as plain Text and leaves the RowScope receiver
 * unused.
 */
package app.health.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class OutlinedButtonLabel(private val label: String) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(label)
    }
}
