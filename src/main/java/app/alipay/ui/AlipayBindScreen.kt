/*
 * Compose UI for binding a payment account: an account entry row, a hint and a submit button, plus
 * a dialog for typing a six-digit SMS code. BindScreenContent observes LoginViewModel LiveData,
 * unwraps each State into a plain value and passes it into CodeDialogContent, which builds
 * CodeField and ResendButton. User edits flow back through lambdas into the view model setters,
 * and the new values return through the same LiveData. The dialog is visible whenever
 * timerRunningLiveData is true, so the countdown flag and the dialog share one piece of state.
 * AccountScaffold wraps the content in a title bar whose text depends on whether a title was
 * passed.
 */
package app.alipay.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ruler.ColorPalette
import app.ruler.ActionButton
import app.ruler.EditableInfoRow
import app.ruler.TitleBar
import com.torberia.ar.R
import com.torberia.ar.modules.base.utils.InputValidator

@Composable
internal fun BindScreenContent() {
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so recomposition
    // reuses the same LoginViewModel and its LiveData.
    val viewModel: LoginViewModel = viewModel()
    // The observeAsState defaults apply until each LiveData emits: blank text, a disabled button
    // and a hidden dialog.
    val accountState = viewModel.accountLiveData.observeAsState("")
    val codeState = viewModel.codeLiveData.observeAsState("")
    val countdownState = viewModel.countdownLiveData.observeAsState("")
    val submitState = viewModel.submitEnabledLiveData.observeAsState(false)
    val dialogState = viewModel.timerRunningLiveData.observeAsState(false)
    // phone2 is read only once, on first composition; remember keeps that value, so later changes
    // to phone2 are not shown while this composable stays in composition.
    val phoneState = remember { mutableStateOf(viewModel.phone2) }

    Column(modifier = Modifier.background(MaterialTheme.colors.onPrimary)) {

        EditableInfoRow(
            name = "支付宝账号：",
            label = "请输入支付宝账号",
            textValue = accountValue(accountState),
            labelWidth = 90.dp,
            onChange = { viewModel.setAccountValue(it) },
        )

        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = "请在打开支付宝，在我的 - 个人信息 - 支付宝账号中查看",
            style = MaterialTheme.typography.caption.copy(color = ColorPalette.shade3),
            modifier = Modifier.padding(horizontal = 15.dp)
        )

        // Both this button and the dialog's resend action call sendCode, and whether the button is
        // enabled is decided entirely by submitEnabledLiveData.
        ActionButton(
            enabled = isSubmitEnabled(submitState),
            text = "完成",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 54.dp, end = 15.dp, bottom = 20.dp),
            onClick = { viewModel.sendCode() }
        )
    }

    // The dialog is a sibling of the Column, not a child, and composes nothing while the flag is
    // false. Dismissing sets the timer flag false, and that is the only thing that hides it.
    CodeDialogContent(
        show = isDialogShown(dialogState),
        code = codeValue(codeState),
        phone = phoneValue(phoneState),
        time = timeValue(countdownState),
        onCodeChange = { viewModel.setCodeValue(it) },
        onResend = { viewModel.sendCode() },
        onDismiss = { viewModel.setTimerRunning(false) }
    )
}

/**
 * These helpers read State.value during BindScreenContent's composition, so the reads are tracked
 * and the screen recomposes when a value changes.
 */
private fun accountValue(state: State<String>): String = state.value

private fun codeValue(state: State<String>): String = state.value

private fun timeValue(state: State<String>): String = state.value

private fun isSubmitEnabled(state: State<Boolean>): Boolean = state.value

private fun isDialogShown(state: State<Boolean>): Boolean = state.value

private fun phoneValue(state: androidx.compose.runtime.MutableState<String>): String = state.value

@Composable
fun CodeField(
    code: String,
    onValueChange: (String) -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomStart) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // There are six fixed slots; slot i shows code[i] only when the code is longer than i.
            // For example, "123" fills slots 0 to 2 and leaves 3 to 5 as bare underlines.
            for (i in 0 until 6) {
                Box(
                    modifier = Modifier.height(60.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The underline is declared first so that the digit Text, added later in the
                    // same Box, draws above it, lifted 6dp off the bottom.
                    Box(
                        modifier = Modifier
                            .background(ColorPalette.shade6)
                            .width(25.dp)
                            .height(2.dp)
                    )
                    if (code.length > i) {
                        Text(
                            text = code[i].toString(),
                            modifier = Modifier.padding(bottom = 6.dp),
                            style = MaterialTheme.typography.subtitle1.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        )
                    }
                }
            }
        }

        // Transparent text field laid over the digit slots to capture the input
        BasicTextField(
            value = code,
            onValueChange = { text ->
                if (text.length <= 6 && InputValidator.isValid(text) || text.isEmpty()) {
                    // An edit is passed on only if it is at most six characters and passes
                    // InputValidator, or if it is empty. Because && binds tighter than ||,
                    // clearing the field always passes. A rejected edit is dropped, and since the
                    // field shows code, the text stays as it was.
                    onValueChange(text)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            textStyle = MaterialTheme.typography.body2.copy(color = ColorPalette.transparent),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            cursorBrush = SolidColor(ColorPalette.transparent)
        )
    }
}

@Composable
fun AccountScaffold(navController: NavController, title: String?) {
    // A null or empty title selects the add-account heading; any other title selects the
    // change-account heading. Back navigation pops the NavController stack.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitleBar(
                title = if (title.isNullOrEmpty()) "添加支付宝账号" else "更换支付宝账号",
                onBackClick = { navController.navigateUp() }
            )
        }
    ) {
        BindScreenContent()
    }
}

@Composable
fun ResendButton(time: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(
            text = time,
            style = MaterialTheme.typography.subtitle1.copy(
                color = if (time == "重发验证码") MaterialTheme.colors.primary else ColorPalette.shade1
            )
        )
    }
}

@Composable
private fun CodeDialogContent(
    show: Boolean,
    code: String,
    phone: String,
    time: String,
    onCodeChange: (String) -> Unit,
    onResend: () -> Unit,
    onDismiss: () -> Unit
) {
    // Returning without composing Dialog is what hides it; no dialog window exists while show is
    // false.
    if (show) {
        // A system dismiss request, from back or a tap outside, and the close icon below both go
        // to onDismiss, so every close path clears the timer flag.
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .padding(21.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_round_close_12),
                        contentDescription = "",
                        tint = ColorPalette.shade6,
                        modifier = Modifier.clickable(onClick = onDismiss)
                    )
                }

                Text(
                    text = "请填写短信验证码",
                    style = MaterialTheme.typography.subtitle1.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold)
                )

                Spacer(modifier = Modifier.height(13.dp))

                // Two 14sp spans are joined into one Text: a grey prefix and the phone number in
                // bold primary colour.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = ColorPalette.shade3, fontSize = 14.sp)) {
                            append("已发送至手机号：")
                        }
                        withStyle(SpanStyle(color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold, fontSize = 14.sp)) {
                            append(phone)
                        }
                    }
                )

                Spacer(modifier = Modifier.height(9.dp))

                // CodeField is controlled: it only displays code, and each accepted edit goes to
                // setCodeValue, so the digits change once codeLiveData emits the new value.
                CodeField(code, onCodeChange)

                Spacer(modifier = Modifier.height(36.dp))

                // Tapping resend calls sendCode again.
                ResendButton(time, onResend)
            }
        }
    }
}
