/*
 * Holds shared dimension constants, with spacing as a 4 dp step for callers.
 */
package app.ruler

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object Dimens {
    val spacing = 4.dp

    private val contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp)
}
