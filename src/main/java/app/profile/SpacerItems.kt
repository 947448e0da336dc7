/*
 * Provides a fixed 6 dp vertical gap for lazy lists. It is exposed as a LazyItemScope lambda that
 * can be passed directly as an item's content.
 */
package app.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItems {

    object SpacerItem {
        @Composable
        fun Content(item: LazyItemScope) {
            Spacer(Modifier.height(6.dp))
        }
    }

    val spacer: @Composable LazyItemScope.() -> Unit = {
        SpacerItem.Content(this)
    }

}
