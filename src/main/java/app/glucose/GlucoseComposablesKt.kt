/*
 * Builds the blood-sugar entry screen in Compose: a titled scaffold hosts a list whose rows read
 * LiveData from AddBloodSugarViewModel and write changes back through its setters. Each editable
 * row is a ClickableLabelRow that flips a remembered flag, and while that flag is true a picker
 * dialog from PickerDialogFactory is built and shown during composition. Every dialog callback
 * (confirm, click and dismiss) clears the flag, so the dialog is not built again on the next
 * recomposition. The save button hands the collected values to the view model's submit.
 */
package app.glucose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ruler.ActionButton
import app.ruler.ColorPalette
import app.ruler.PickerDialogFactory
import app.ruler.SpacedDivider
import app.ruler.TopAppBar
import com.torberia.ar.R
import java.util.Calendar
import java.util.Date

// Label on the left, value and arrow on the right, all vertically centered
private fun labelRowConstraints(margin: Int = 0): ConstraintSet {
    // Value and arrow are both pinned to the parent's end, so they overlap; the value text's 25dp
    // end padding is what keeps it clear of the arrow.
    return ConstraintSet {
        val labelRef = createRefFor("label")
        val valueRef = createRefFor("value")
        val arrowRef = createRefFor("arrow")

        constrain(labelRef) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }

        constrain(valueRef) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }

        constrain(arrowRef) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}

/**
 * The row is 51dp tall and spans the full width. Because clickable comes before background and
 * padding in the modifier chain, taps anywhere in the row, padding included, call onClick.
 */
@Composable
fun ClickableLabelRow(
    label: String,
    value: String,
    valueColor: Color = MaterialTheme.colors.primary,
    onClick: () -> Unit
) {
    val constraints = labelRowConstraints()

    ConstraintLayout(
        constraints,
        modifier = Modifier
            .height(51.dp)
            .fillMaxWidth()
            .clickable { onClick() }
            .background(MaterialTheme.colors.surface)
            .padding(start = 15.dp, end = 15.dp)
    ) {
        // The layoutId strings must match the refs created in labelRowConstraints, or the child
        // gets no constraints.
        Text(label, modifier = Modifier.layoutId("label"), style = MaterialTheme.typography.body2)
        Text(
            value,
            color = valueColor,
            modifier = Modifier
                .layoutId("value")
                .padding(end = 25.dp),
            style = MaterialTheme.typography.body2
        )
        Icon(
            painterResource(id = R.drawable.ic_right_arrow),
            contentDescription = "",
            modifier = Modifier
                .layoutId("arrow"),
            tint = ColorPalette.shade6
        )
    }
}

@Composable
fun GlucoseListScreen() {

    // The view model comes from the nearest ViewModelStoreOwner, so it outlives recomposition of
    // this screen.
    val viewModel: AddBloodSugarViewModel = viewModel()

    // The observeAsState defaults are shown until each LiveData first emits: slot 0, whole part 4,
    // decimal 0, an empty sugar string and the current time.
    val timeSlot = viewModel.timeSlotData.observeAsState(0)
    val wholePart = viewModel.wholePartData.observeAsState(4)
    val decimalPart = viewModel.decimalPartData.observeAsState(0)
    val sugarValue = viewModel.sugarValueData.observeAsState("")
    val createTime = viewModel.createTimeData.observeAsState(System.currentTimeMillis())


    LazyColumn {
        item {
            Box(
                modifier = Modifier
                    .height(54.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    "添加血糖数据", modifier = Modifier.padding(start = 15.dp),
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )
            }

            // The selected slot index goes into the view model, and the label shown for it is
            // derived inside TimePeriodPicker.
            TimePeriodPicker(
                "时间段", timeSlot.value,
                viewModel.mealTypes
            ) {
                viewModel.setTimeSlot(it)
            }

            SpacedDivider(startIndent = 95.dp)


            // The decimal index is looked up using the whole-number index, not the raw whole
            // value, because the decimal options are a list per whole-number entry; the picker
            // returns both indices to selectSugar.
            GlucoseValueRow(
                "血糖值",
                "${viewModel.selectedMealType}血糖（mmol/L）",
                sugarValue.value,
                viewModel.wholeNumbers,
                viewModel.decimalOptions,
                viewModel.indexOfWhole(wholePart.value),
                viewModel.indexOfDecimal(
                    viewModel.indexOfWhole(wholePart.value),
                    decimalPart.value
                )
            ) { wholeIndex, decimalIndex -> viewModel.selectSugar(wholeIndex, decimalIndex) }

            Spacer(modifier = Modifier.height(6.dp))


            // The picker yields a Date, and only its epoch milliseconds are stored.
            RecordTimeRow("记录时间", createTime.value, ColorPalette.shade1) {
                viewModel.setCreateTime(it.time)
            }

            ActionButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 30.dp, end = 15.dp),
                "保存", true
            ) {
                viewModel.submit()
            }
        }

    }
}

/**
 * The row text depends only on selectedIndex: 0 shows the first fixed label and any other index
 * shows the second, whatever option contains.
 */
@Composable
fun TimePeriodPicker(
    label: String, selectedIndex: Int, option: List<String>, valueColor: Color = MaterialTheme.colors.primary,
    onChange: (Int) -> Unit
) {
    val timePickerShown = remember {
        mutableStateOf(false)
    }
    if (timePickerShown.value) {
        val context = LocalContext.current
        // In select, only the first index is passed on, since this picker has a single column.
        PickerDialogFactory().createOptionsPicker(
            context, "时间段",
            option,
            selectedIndex,
            click = {
                timePickerShown.value = false
            },
            select = { option1, _, _, _ ->
                onChange(option1)
                timePickerShown.value = false
            }
        )
            .apply {
                setOnDismissListener {
                    timePickerShown.value = false
                }
            }
            .show()
    }

    // Tapping the row sets the flag, which makes the next composition build and show the dialog
    // above.
    ClickableLabelRow(label, if (selectedIndex == 0) "空腹" else "餐后2小时", valueColor) {
        timePickerShown.value = true
    }

}

/**
 * secondIndex indexes into option2[firstIndex], so the two indices have to be consistent with each
 * other.
 */
@Composable
fun GlucoseValueRow(
    label: String, title: String, sugar: String, option1: List<String>,
    option2: List<List<String>>, firstIndex: Int = 0, secondIndex: Int = 0, valueColor: Color = MaterialTheme.colors.primary,
    onChange: (first: Int, second: Int) -> Unit
) {
    val valuePickerShown = remember {
        mutableStateOf(false)
    }
    if (valuePickerShown.value) {
        val context = LocalContext.current
        // Inside select, option1 and option2 are the chosen indices and shadow the list parameters
        // of the same names.
        PickerDialogFactory().createLinkedOptionsPicker(
            context, title, option1,
            option2,
            firstIndex, secondIndex,
            click = {
                valuePickerShown.value = false
            },
            select = { option1, option2, _, _ ->
                onChange(option1, option2)
                valuePickerShown.value = false
            }
        )
            .apply {
                setOnDismissListener {
                    valuePickerShown.value = false
                }
            }
            .show()
    }
    // sugar is shown as given and followed by the unit, so an empty value shows only " mmol/L".
    ClickableLabelRow(label, "$sugar mmol/L", valueColor) {
        valuePickerShown.value = true
    }
}

@Composable
fun RecordTimeRow(
    label: String, time: Long, valueColor: Color = MaterialTheme.colors.primary,
    onChange: (time: Date) -> Unit
) {

    val timePickerShown = remember {
        mutableStateOf(false)
    }

    // In Calendar the month is zero-based, so 0 is January; set(year, month, date) leaves the
    // time-of-day fields at their current values.
    val dateFrom = Calendar.getInstance().apply { set(1900, 0, 1) }
    // The upper bound is recomputed on every composition as the current moment, so a future time
    // cannot be picked.
    val dateTo = Calendar.getInstance()
    // The picker opens at the stored time rather than at now.
    val currentDate = Calendar.getInstance().apply { timeInMillis = time }

    if (timePickerShown.value) {

        val context = LocalContext.current
        PickerDialogFactory().createTimePicker(
            context, "记录时间", dateFrom,
            dateTo, currentDate, click = {
                timePickerShown.value = false
            }, select = { date, _ ->
                onChange(date)
                timePickerShown.value = false
            }
        )
            .apply {
                setOnDismissListener {
                    timePickerShown.value = false
                }
            }
            .show()
    }

    ClickableLabelRow(
        label,
        String.format("%1\$tY-%1\$tm-%1\$td %1\$tH:%1\$tM", time), valueColor
    ) {
        timePickerShown.value = true
    }
}

@Composable
fun BloodSugarScreen(navController: NavController) {
    // The top bar's click navigates up, and the list screen fills the scaffold's content area.
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBar(
            title = "记录血糖",
            onClick = { navController.navigateUp() })
    }, content = { GlucoseListScreen() })
}
