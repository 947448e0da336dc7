/*
 * Exposes the blood pressure screen as scaffold content; it does not use the padding it receives.
 */
package app.bloodpressure

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object BloodPressureScaffoldContent {
    val content: @Composable (PaddingValues) -> Unit = {
        BloodPressureContent()
    }
}
