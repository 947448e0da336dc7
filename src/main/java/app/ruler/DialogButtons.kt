/*
 * Provides the fixed Chinese confirm and cancel labels as RowScope content lambdas for dialog
 * TextButtons.
 */
package app.ruler

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object DialogButtons {

    // 定义确认按钮
    val confirmButtonLambda: @Composable RowScope.() -> Unit = { Text("确认") }

    // 定义取消按钮
    val cancelButtonLambda: @Composable RowScope.() -> Unit = { Text("取消") }

}
