/*
 * Builds a Material confirm/cancel alert dialog, wiring each button and outside dismissal to
 * caller callbacks.
 */
package app.ruler

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * Unless overridden, onDismissRequest calls onConfirm, so a back press or an outside tap confirms;
 * onDismiss fires only from the cancel button.
 */
@Composable
fun ConfirmDialog (
    title: String = "提示",
    text: String,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onDismissRequest: () -> Unit = {onConfirm()},
){


    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                content = DialogButtons.confirmButtonLambda)
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                content = DialogButtons.cancelButtonLambda)
        },
        title = {
            Text(title)
        },
        text = {
            Text(text)
        }
    )

}
