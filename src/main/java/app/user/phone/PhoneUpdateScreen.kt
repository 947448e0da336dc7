/*
 * Builds a Compose screen where the user enters a phone number and a verification code, requests a
 * code and submits the change through PhoneBindViewModel. UpdatePhoneScreen reads the view model's
 * LiveData as Compose state and passes plain values and callbacks down to the row composables.
 * Each user action goes back into a view model method. Results flow the other way: a successful
 * code request starts the countdown, a successful update calls onNavigate(0), and the top bar's
 * back action calls onNavigate(-1). Both input rows share one ConstraintSet builder that places a
 * fixed-width label before its field.
 */
package app.user.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ruler.AppTopAppBar
import app.ruler.LabeledTextField
import app.ruler.OutlinedButton
import com.torberia.ar.R
import com.torberia.ar.modules.base.model.ResourceData

/**
 * Thin entry point that passes the navigation callback straight through to the screen.
 */
@Composable
fun UpdatePhoneRoute(onNavigate: (Int) -> Unit) {
    UpdatePhoneScreen(onNavigate)
}

@Composable
fun UpdatePhoneScreen(
    onNavigate: (Int) -> Unit
){
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same view
    // model survives recomposition for as long as that owner lives.
    val updatePhoneViewModel: PhoneBindViewModel = viewModel()

    // The two observers are added once, when the screen enters the composition, and removed
    // when it leaves.
    DisposableEffect(updatePhoneViewModel) {
        val codeObserver = Observer<ResourceData<Int>> {
            if(it.isSuccess){
                updatePhoneViewModel.startCountdown()
            }
        }
        // observeForever is not tied to any lifecycle, so these observers stay active whatever the
        // lifecycle state is; the removal in onDispose is what stops them from calling
        // startCountdown or onNavigate after the screen leaves.
        updatePhoneViewModel.codeResult.observeForever(codeObserver)

        val updateObserver = Observer<ResourceData<Int>> {
            if(it.isSuccess){
                // Only a successful result navigates; any other result leaves the user on this
                // screen.
                onNavigate(0)
            }
        }
        updatePhoneViewModel.updateResult.observeForever(updateObserver)
        onDispose {
            updatePhoneViewModel.codeResult.removeObserver(codeObserver)
            updatePhoneViewModel.updateResult.removeObserver(updateObserver)
        }
    }
    // The defaults ("" and false) are shown until each LiveData holds a value, so the submit
    // button starts out disabled.
    val phone by updatePhoneViewModel.phone.observeAsState("")
    val code by updatePhoneViewModel.code.observeAsState("")
    val time by updatePhoneViewModel.codeButtonLabel.observeAsState("")
    val canSubmit by updatePhoneViewModel.canSubmit.observeAsState(false)
    Scaffold(
        topBar = {
            AppTopAppBar(
                title = "\u4fee\u6539\u624b\u673a\u53f7",
                onNavigateBack = {
                    onNavigate(-1)
                }
            )
        },
        backgroundColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The code button is enabled when isCodeSending() returns false; that value is read at
            // the time this composes.
            PhoneInputSection(
                phone,
                time,
                !updatePhoneViewModel.isCodeSending(),
                onClick = {
                    updatePhoneViewModel.requestCode()
                },
                change = {
                    updatePhoneViewModel.setPhone(it)
                }
            )

            VerificationCodeField(code) {
                updatePhoneViewModel.setCode(it)
            }

            Spacer(modifier = Modifier.height(45.dp))

            // Whether submitting is allowed comes entirely from canSubmit; this screen runs no
            // checks of its own on phone or code.
            SubmitButton(canSubmit) {
                updatePhoneViewModel.submitUpdate()
            }
        }
    }
}

/**
 * Stateless row: it shows the given phone number and button label and reports edits and clicks
 * upward, so the caller owns all of the state.
 */
@Composable
fun PhoneInputSection(
    phone: String,
    time: String,
    enabled: Boolean,
    onClick: () -> Unit,
    change: (String) -> Unit
){
    ConstraintLayout(
        constraintSet = inputConstraintSet(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp)
    ) {
        // 左侧标签
        Text(
            text = "\u624b\u673a\u53f7\u7801\uff1a",
            modifier = Modifier
                .layoutId("label")
                .width(85.dp)
        )
        // Each edit is forwarded to change, and the field displays only the phone value passed
        // back in, so typed text appears once the caller's state updates.
        LabeledTextField(
            Modifier
                .height(60.dp)
                .layoutId("edit"),
            hint = "\u8bf7\u586b\u5199\u624b\u673a\u53f7\u7801",
            text = phone,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        ){
            change(it)
        }

        // The button text is whatever codeButtonLabel currently holds, so the view model decides
        // what the button shows.
        OutlinedButton(
            text = time,
            modifier = Modifier
                .layoutId("button")
                .defaultMinSize(minHeight = 25.dp),
            shape = RoundedCornerShape(12.dp),
            enabled = enabled
        ){
            onClick.invoke()
        }
    }
}


/**
 * Uses layout type 1, so only the label and field are placed; this row has no button child.
 */
@Composable
fun VerificationCodeField(code: String, change: (String) -> Unit){
    ConstraintLayout(
        constraintSet = inputConstraintSet(1),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp)
    ) {
        // 左侧标签
        Text(
            text = "\u9a8c\u8bc1\u7801\uff1a",
            modifier = Modifier
                .layoutId("label")
                .width(85.dp)
        )
        LabeledTextField(
            Modifier
                .height(60.dp)
                .fillMaxWidth()
                .layoutId("edit"),
            hint = "\u8bf7\u586b\u5199\u9a8c\u8bc1\u7801",
            text = code,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        ){
            change(it)
        }
    }
}

/**
 * The label comes from the string resource R.string.submit, while the caller supplies enabled and
 * onClick.
 */
@Composable
fun SubmitButton(enabled: Boolean, onClick: ()->Unit){
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        enabled = enabled
    ){
        Text(text = stringResource(id = R.string.submit))
    }
}

/**
 * Builds the layout shared by both rows; the ids "label", "edit" and "button" must match the
 * layoutId modifiers on the children. Any value other than 0, such as the 1 passed by
 * VerificationCodeField, leaves the button reference unconstrained.
 */
private fun inputConstraintSet(type: Int = 0): ConstraintSet {
    return ConstraintSet {
        val label = createRefFor("label")
        val edit = createRefFor("edit")
        val button = createRefFor("button")
        // Linking both top and bottom to the parent centers the label vertically in the row.
        constrain(label) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
        // The field starts where the 85 dp label ends and has no end constraint in either layout
        // type.
        constrain(edit) {
            start.linkTo(label.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
        // type 为 0 时才约束右侧按钮
        if (type == 0) {
            constrain(button) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        }
    }
}
