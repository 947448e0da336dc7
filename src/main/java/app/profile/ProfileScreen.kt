/*
 * Builds a Compose form where a user fills in basic and body profile data held by
 * HealthInfoViewModel. CompleteInfoScreen reads a first-time flag from the navigation bundle and
 * hosts ProfileScreen. ProfileScreen observes the view model's LiveData and passes each value into
 * a field composable. Each picker field keeps a remembered open flag and builds and shows a dialog
 * while that flag is true. The user's choice goes back through a callback that ProfileScreen
 * forwards to a view model setter. Throughout, 0, 0L, 0f and the empty string mean "not set" and
 * show as empty text.
 */
package app.profile

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController
import app.ruler.ClickableInfoRow
import app.ruler.EditableInfoRow
import app.ruler.ActionButton
import app.ruler.PickerDialogFactory
import app.ruler.RulerDialog
import app.ruler.TopAppBar
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.torberia.ar.R
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import kotlin.text.isBlank

@ExperimentalMaterialApi
@Composable
fun CompleteInfoScreen(extra: Bundle?, navController: NavController) {
    // A missing bundle and a missing key both give false, so the full form with the body section
    // is the default.
    val firstTime = extra?.getBoolean("first_time", false) ?: false
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(title = "完善基本信息",
                onClick = {
                    navController.navigateUp()
                })
        }
    ) { innerPadding ->

        ProfileScreen(firstTime)


    }
}


/**
 * Shows the phone label with a read-only value, so the number cannot be edited on this screen.
 */
@Composable
fun ValueRow(value: String) {
    Row(
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(start = 15.dp, end = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "手机号:",
            modifier = Modifier.width(88.dp),
            style = MaterialTheme.typography.body2,
        )
        Text(
            text = value,
            modifier = Modifier.padding(start = 5.dp),
            style = MaterialTheme.typography.body2,
        )
    }
}


/**
 * The row shows 1 as male and 2 as female, and any other value, including 0 for unset, as empty
 * text. The picker's callback passes its own index to change without adjusting it.
 */
@ExperimentalMaterialApi
@Composable
fun GenderField(sex: Int, option: List<String>, change: (Int) -> Unit) {
    val focusManager = LocalFocusManager.current


    val openDialog = remember { mutableStateOf(false) }
    // The dialog is built inside composition whenever the flag is true. The cancel, select and
    // dismiss handlers all reset the flag. Without that reset, the next click would set true on a
    // state that is already true, no recomposition would happen, and the picker would never open
    // again.
    if (openDialog.value) {
        val thisContext = LocalContext.current
        // sex is 1-based, the picker index is 0-based
        val dialogPicker = PickerDialogFactory().createOptionsPicker(thisContext, "性别", option,
            sex - 1,
            View.OnClickListener {
                openDialog.value = false
            },
            OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, v: View ->
                change(options1)
                openDialog.value = false
            })
        dialogPicker.setOnDismissListener {
            openDialog.value = false
        }
        dialogPicker.show()
    }

    // clearFocus runs on click so that a focused text field, such as the name field, gives up
    // focus before the picker opens.
    ClickableInfoRow(name = "性别：",
        label = "请选择性别",
        textValue = when (sex) {
            1 -> "男"
            2 -> "女"
            else -> ""
        },
        showArrow = true,
        onClick = {
            openDialog.value = true
            focusManager.clearFocus()

        })
}


@Composable
fun SectionTitle(title: String) {
    Box(
        modifier = Modifier
            .height(54.dp)
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 15.dp),
            style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Works like HeightInput but uses createRulerDialogVariant and a 60 starting value when no weight
 * is set.
 */
@Composable
fun WeightInput(weight: Float, onChange: (String) -> Unit) {
    val focusManager = LocalFocusManager.current

    val openDialog = remember { mutableStateOf(false) }
    if (openDialog.value) {
        val thisContext = LocalContext.current

        // A weight of 0 means unset, so the ruler starts at 60 instead of 0.
        val dialogPicker =
            PickerDialogFactory().createRulerDialogVariant(thisContext, if (weight ==0f) 60f else weight,
                DialogInterface.OnDismissListener {
                    openDialog.value = false
                },
                RulerDialog.OnConfirmListener {
                    openDialog.value = false
                    // The confirmed value is passed on as a string. The caller turns it back into
                    // a Float, so confirming 72.5 gives "72.5" and then 72.5f.
                    onChange("$it")
                })
        dialogPicker.show()
    }



    ClickableInfoRow(
        name = "最新体重：",
        label = "待完善",
        textValue = when {
            // The float is shown unrounded, so 72.5 appears as "72.5" before the unit.
            weight != 0f -> "${weight}公斤"
            else -> ""
        },
        showArrow = true,
        horizontal = Alignment.End,
        onClick = {
            openDialog.value = true
            focusManager.clearFocus()

        })
}

@Composable
fun HeightInput(height: Float, onChange: (String) -> Unit) {
    val focusManager = LocalFocusManager.current

    val openDialog = remember { mutableStateOf(false) }
    if (openDialog.value) {
        val thisContext = LocalContext.current

        val dialogPicker =
            PickerDialogFactory().createRulerDialog(thisContext, if (height ==0f) 165f else height,
                DialogInterface.OnDismissListener {
                    openDialog.value = false
                },
                RulerDialog.OnConfirmListener {
                    openDialog.value = false
                    onChange("$it")
                })
        dialogPicker.show()
    }



    // 身高
    ClickableInfoRow(
        name = "身高：",
        label = "待完善",
        textValue = when {
            // toInt truncates, so a stored 170.6 is shown as 170 while the view model keeps the
            // fraction.
            height != 0f -> "${height.toInt()}厘米"
            else -> ""
        },
        showArrow = true,
        horizontal = Alignment.End,
        onClick = {
            openDialog.value = true
            focusManager.clearFocus()

        })
}


@Composable
fun BirthdayField(timestamp: Long, onChange: (Date) -> Unit) {
    val focusManager = LocalFocusManager.current


    val openDialog = remember { mutableStateOf(false) }
    if (openDialog.value) {
        val thisContext = LocalContext.current

        // selectable range: 1900-01-01 up to today; 1970-01-01 preselected when no date is set
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 means January. set leaves the current time-of-day
        // fields unchanged.
        startDate.set(1900, 0, 1)

        // getInstance gives the current moment, so no birth date after today can be picked.
        val endDate = Calendar.getInstance()

        val date = Calendar.getInstance()
        // A timestamp of 0L means unset, so a date stored as exactly the epoch starts the picker
        // at the default and shows as empty text.
        if (timestamp == 0L)
            date.set(1970, 0, 1)
        else
            date.time = Date(timestamp)

        val dialogPicker = PickerDialogFactory().createTimeRangePicker(thisContext,
            "出生日期",
            startDate,
            endDate,
            date,
            View.OnClickListener {
                openDialog.value = false
            },
            OnTimeSelectListener { date1: Date, v: View ->
                openDialog.value = false
                onChange(date1)
            })
        dialogPicker.setOnDismissListener {
            openDialog.value = false
        }
        dialogPicker.show()
    }

    ClickableInfoRow(name = "出生日期：",
        label = "请选择出生日期",
        textValue = when {
            // The Date is passed as the format argument of the date_formatter_6 string resource,
            // so that resource decides how the date appears.
            timestamp != 0L -> stringResource(R.string.date_formatter_6, Date(timestamp))
            else -> ""
        },
        showArrow = true,
        onClick = {
            openDialog.value = true
            focusManager.clearFocus()

        })
}

/**
 * index defaults to 0, which selects the first option when the caller passes none. onChange gets
 * the picker index, not the text.
 */
@Composable
fun BloodTypeField(text: String, index: Int = 0, option: List<String>, onChange : (Int) -> Unit) {
    val focusManager = LocalFocusManager.current


    val openDialog = remember { mutableStateOf(false) }
    if (openDialog.value) {
        val thisContext = LocalContext.current
        val dialogPicker = PickerDialogFactory().createOptionsPicker(thisContext, "血型",  option ,
            index,
            View.OnClickListener {
                openDialog.value = false
            },
            OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, v: View ->
                onChange(options1)
                openDialog.value = false
            })
        dialogPicker.setOnDismissListener {
            openDialog.value = false
        }
        dialogPicker.show()
    }

    ClickableInfoRow(name = "血型：",
        label = "待完善",
        textValue = when {
            // A stored "A" is shown with the suffix as "A型". An empty value shows nothing, so the
            // row falls back to its placeholder label.
            text == "" -> ""
            else -> "${text}型"
        },
        showArrow = true,
        showDivider = false,
        onClick = {
            openDialog.value = true
            focusManager.clearFocus()

        },
        horizontal = Alignment.End)
}

/**
 * Height of the spacer between the basic section and the body section.
 */
private val itemPadding = 15.dp

@ExperimentalMaterialApi
@Composable
fun ProfileScreen(first: Boolean = false) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model and its state.
    val viewModel: HealthInfoViewModel = viewModel()

    // The observeAsState initial values are the same "not set" values the field composables check
    // for, so fields show empty until the LiveData emits.
    val name by viewModel.nameLive.observeAsState("")
    val sex by viewModel.sexLive.observeAsState(0)
    val birthDate by viewModel.birthMillisLive.observeAsState(0L)
    val phone by viewModel.phoneLive.observeAsState("")
    val bloodType by viewModel.bloodLive.observeAsState("")
    val height by viewModel.heightLive.observeAsState(0f)
    val weight by viewModel.weightLive.observeAsState(0f)

    val enabled by viewModel.saveEnabledLive.observeAsState(false)
    LazyColumn {
        item {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

                ) {
                SectionTitle(title = "基本信息")

                EditableInfoRow(name = "姓名：",
                    label = "请填写姓名",
                    textValue = name,
                    onChange = { newText: String ->
                        val pattern = Pattern
                            .compile("[a-zA-Z0-9\u4e00-\u9fa5]+") // 用于创建正则表达式的解析
                        val matcher = pattern.matcher(newText)
                        if (matcher.matches() || newText.isBlank())
                            viewModel.setName(newText)
                    })
                // The option list comes from the view model. Its order must match the 1-based sex
                // codes that GenderField subtracts one from.
                GenderField(sex, option = viewModel.getGenders() , change = {
                    viewModel.setSex(it)
                })

                BirthdayField(
                    timestamp = birthDate,
                    onChange = {
                        viewModel.setBirthDate(it)
                    })
                ValueRow(phone)
            }
        }
        // On a first-time visit, only the basic section and the save button are shown; height,
        // weight and blood type are left out.
        if (!first) {
            item { Spacer(modifier = Modifier.height(itemPadding)) }
            item {
                Column {
                    // title
                    SectionTitle(title = "身体信息")

                    // 身高
                    HeightInput(
                        height = height,
                        onChange = { content -> viewModel.setHeight(content.toFloat()) })


                    // 体重
                    WeightInput(
                        weight = weight,
                        onChange = { content -> viewModel.setWeight(content.toFloat()) })


                    // The starting picker index is looked up from the current blood type text, so
                    // the picker opens on the stored value.
                    BloodTypeField(text = bloodType,
                        index = viewModel.indexOfBloodType(bloodType),
                        option = viewModel.getBloodTypes(),
                        onChange = { content -> viewModel.setBloodType(content)})

                }
            }
        }


        // The top gap is smaller on a first visit because the button then sits right below the
        // basic section. Whether the button can be tapped depends only on saveEnabledLive, and a
        // tap calls requestSave.
        item {
            // 保存
            ActionButton(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp,
                    top = if (first) 30.dp else 56.dp,
                    end = 15.dp,
                    bottom = 25.dp),
                text = "保存",
                enabled = enabled,
                onClick = { viewModel.requestSave() })
        }
    }
}
