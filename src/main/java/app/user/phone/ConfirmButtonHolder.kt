/*
 * Holds a shared Compose row lambda for the confirm button, drawing a single Text label.
 */
package app.user.phone

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ConfirmButtonHolder {
    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text("确认修改")
    }
}
