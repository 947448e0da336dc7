/*
 * Supplies scaffold body content that shows GlucoseListScreen and ignores the padding it receives.
 */
package app.glucose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object ScaffoldComposables {
    @Suppress("DEPRECATION")
    val scaffoldContent: @Composable (
        PaddingValues,
    ) -> Unit =
        { _ ->
            GlucoseListScreen()
        }
}
