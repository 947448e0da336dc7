/*
 * Builds a one-field numeric code entry screen in Compose. PhoneInput keeps two remembered states,
 * the field value and a hint string. A single change callback filters each edit through
 * InputValidator before writing it. The private getters and setters, reached through the public
 * wrappers, are the only code that touches these states. Screen places the field in a Scaffold
 * whose bar and body come from ScreenContents.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torberia.ar.modules.base.utils.InputValidator

object PhoneInputScreen {
    @Composable
    fun Preview() {
        // The preview renders the whole scaffolded screen, not only the input field.
        Screen()
    }

    @Composable
    fun PhoneInput() {
        // Starts empty, so the first frame shows only the hint.
        val inputValue = remember { mutableStateOf(TextFieldValue("")) }
        // The hint is cleared once a valid non-empty entry arrives and is restored whenever the
        // field becomes empty.
        val hintValue = remember { mutableStateOf("Enter your Code here") }
        // Keyed on the two state holders, which are themselves remembered, so the same callback
        // survives recomposition instead of being rebuilt each frame.
        val onValueChanged: (TextFieldValue) -> Unit = remember(hintValue, inputValue) {
            {
                with(it.text) {
                    // Emptying the field always writes the empty value and restores the hint,
                    // whatever the validator says about an empty string; deleting the last digit
                    // leaves an empty field with the hint back.
                    if (isEmpty()) {
                        writeHintValue(hintValue, "Enter your Code here")
                        updateInputValue(inputValue, it)
                    } else if (readHintValue(hintValue).isNotEmpty() && InputValidator.isValid(this)) writeHintValue(hintValue, "")

                    // An edit that fails validation is dropped, so the state keeps its old value
                    // and the field goes on showing the previous text. For empty text the value
                    // may be written a second time here.
                    if (InputValidator.isValid(this)) {
                        updateInputValue(inputValue, it)
                    }
                }
            }
        }
        Box(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Box stacks its children in order, so this hint is drawn beneath the text field.
            Text(getHintValue(hintValue), modifier = Modifier.fillMaxSize().padding(6.dp), fontSize = 14.sp)
            // The field is controlled and displays only what the state holds, so onValueChanged
            // decides every visible edit.
            BasicTextField(
                value = getInputValue(inputValue),
                onValueChange = onValueChanged,
                modifier = Modifier.fillMaxWidth().padding(6.dp),
                textStyle = TextStyle.Default.copy(fontSize = 14.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colors.primary)
            )
        }

    }

    private fun getInputValue(inputState: MutableState<TextFieldValue>): TextFieldValue {
        return inputState.value
    }

    private fun setInputValue(inputState: MutableState<TextFieldValue>, value: TextFieldValue) {
        inputState.value = value
    }

    private fun getHintValue(inputState: MutableState<String>): String {
        return inputState.value
    }

    private fun setHintValue(inputState: MutableState<String>, hint: String) {
        inputState.value = hint
    }

    /**
     * The change callback goes through these public wrappers rather than assigning the states
     * directly.
     */
    fun updateInputValue(inputState: MutableState<TextFieldValue>, value: TextFieldValue) {
        setInputValue(inputState, value)
    }

    fun readHintValue(hintState: MutableState<String>) = getHintValue(hintState)

    fun writeHintValue(hintState: MutableState<String>, value: String) {
        setHintValue(hintState, value)
    }

    @Composable
    fun Screen() {
        return Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            topBar = ScreenContents.titleContent,
            content = ScreenContents.scaffoldContent
        )
    }
}
