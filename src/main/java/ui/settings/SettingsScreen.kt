/*
 * Shows the settings screen: a column of tappable rows, each navigating to another destination,
 * plus a logout row guarded by a confirmation dialog. The dialog's visibility is one remembered
 * MutableState that SettingsScreen creates and passes to ExitConfirmDialog, so both read and write
 * the same flag. Confirming logs out through LoginViewModel, leaves a LOGOUT flag for the previous
 * back stack entry, and navigates up.
 */
package ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.compose.LoginViewModel
import app.ruler.ConfirmDialog
import app.ruler.TopAppBar
import com.torberia.ar.R

@Composable
fun ExitConfirmDialog(openDialog: MutableState<Boolean>, onConfirm: () -> Unit) {
    // The dialog is composed only while the flag is true; dismissing clears it, while confirming
    // leaves the clearing to the onConfirm callback.
    if (openDialog.value) {
        ConfirmDialog(
            message = "确定退出？",
            onDismiss = {
                openDialog.value = false
            }) {
            onConfirm()
        }
    }
}

@Composable
fun SettingsScreen(navController: NavController) {
    // The ViewModel is scoped to the current ViewModelStoreOwner; if none is provided,
    // checkNotNull throws IllegalStateException with this message.
    val viewModel: LoginViewModel =
        viewModel(checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" })
    val openDialog = remember { mutableStateOf(false) }
    // The flag must be written before navigateUp, because after the pop the previous entry becomes
    // the current one; with no previous entry the write is skipped.
    ExitConfirmDialog(openDialog) {
        openDialog.value = false
        viewModel.logout()
        // Tell the previous screen that the user has logged out
        navController.previousBackStackEntry?.savedStateHandle?.set("LOGOUT", true)
        navController.navigateUp()
    }
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBar("设置") {
            // The back action only navigates up, without logging out or setting the flag.
            navController.navigateUp()
        }
    }, content = {
        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {

            SettingsItem(title = "账户安全") {
                navController.navigate(R.id.account_safe_screen)
            }
            // Spacers separate groups of rows, while the 0.5dp dividers separate rows inside a
            // group.
            Spacer(modifier = Modifier.height(6.dp))
            SettingsItem(title = "个人信息") {
                navController.navigate(R.id.personal_fragment)
            }
            Divider(color = colorResource(id = R.color.color_EEEEEE), thickness = 0.5.dp)
            SettingsItem(title = "问题反馈") {
                navController.navigate(R.id.feedback_fragment)
            }
            Divider(color = colorResource(id = R.color.color_EEEEEE), thickness = 0.5.dp)
            SettingsItem(title = "关于") {
                navController.navigate(R.id.about_screen)
            }
            Spacer(modifier = Modifier.height(6.dp))
            // The centered logout row only opens the dialog; logging out waits for confirmation.
            SettingsItem(title = "退出登录", Arrangement.Center) {
                openDialog.value = true
            }
        }
    })
}

@Composable
fun SettingsItem(title: String, horizontal: Arrangement.Horizontal = Arrangement.Start, onClick: () -> Unit) {
    // The whole 55dp full-width row is clickable; the 15dp start padding applies even when the row
    // is centered.
    Row(
        modifier = Modifier
            .background(Color.White)
            .height(55.dp)
            .fillMaxWidth()
            .clickable {
                onClick()
            }, horizontalArrangement = horizontal, verticalAlignment = Alignment.CenterVertically) {
        Text(title, modifier = Modifier.padding(start = 15.dp), textAlign = TextAlign.Start)
    }
}
