/*
 * Renders a single heading-styled Text whose wording depends on useNow: one fixed label when true,
 * a different one when false.
 */
package app.report.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * 按钮的 RowScope 文本 label Composable, 由 [useNow] 切换文案.
 */
@Composable
internal fun RowScope.ActionButtonLabel(useNow: Boolean) {
    Text(
        text = if (useNow) "立即使用" else "立即分享",
        style = MaterialTheme.typography.h6
    )
}
