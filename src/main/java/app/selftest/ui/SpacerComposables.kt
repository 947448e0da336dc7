/*
 * Provides a fixed 10 dp vertical Spacer typed as a LazyItemScope extension, so a lazy list can
 * use it directly as an item body.
 */
package app.selftest.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerComposables {
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }
}
