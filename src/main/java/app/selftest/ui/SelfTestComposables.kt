/*
 * Holds composable lambdas for the self-test screens: a full-width reminder caption with 19 dp
 * bottom padding, coloured from ColorPalette, and the text for a save button.
 */
package app.selftest.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ruler.ColorPalette

object SelfTestComposables {

    /**
     * The LazyItemScope receiver lets this be passed directly as a lazy list item body.
     */
    val reminderItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "请持续的记录您的身体状况，后续会根据您的记录，给您生成身体状况报告哦~",
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 19.dp),
            style = MaterialTheme.typography.caption.copy(color = ColorPalette.textColor()),
        )
    }

    val saveButton: @Composable RowScope.() -> Unit = {
        Text("保存")
    }
}
