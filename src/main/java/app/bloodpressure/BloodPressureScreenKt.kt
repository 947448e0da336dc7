/*
 * Builds the blood pressure recording screen: a scaffold with a back-navigating top bar around a
 * list holding a heading, two pressure rows, a record-time row and a save button. Values come from
 * BloodPressureRecordViewModel LiveData, observed as Compose state. Each row renders a
 * ClickableInfoRow whose click sets a remembered isShow flag. While that flag is true, composition
 * builds and shows a picker dialog, and every dialog callback clears the flag again. The picked
 * value is handed to the matching model setter.
 */
package app.bloodpressure

import android.view.View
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import app.base.Logger
import app.ruler.ActionButton
import app.ruler.ColorPalette
import app.ruler.PickerDialogFactory
import app.ruler.SpacedDivider
import app.ruler.topAppBar
import com.torberia.ar.R
import java.util.Calendar
import java.util.Date

// The argument is not used by the constraint set.
private fun createConstraintSet(margin: Int = 0): ConstraintSet = ConstraintSet {
    // ConstraintSetFactory registers references for the ids label, value and arrow, so the
    // layoutId strings used in ClickableInfoRow must match these exactly or the children are left
    // unconstrained.
    ConstraintSetFactory.defineConstraints(this)
}

@Composable
fun ClickableInfoRow(
    label: String,
    value: String,
    color: Color = MaterialTheme.colors.primary,
    onClick: () -> Unit
) {
    // The set is not remembered, so a new ConstraintSet is built on every recomposition of the
    // row.
    val constraints = createConstraintSet()
    ConstraintLayout(
        constraints, modifier = Modifier
            .height(51.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(MaterialTheme.colors.surface)
            .padding(start = 15.dp, end = 15.dp)
    ) {
        Text(
            label,
            Modifier.layoutId("label"),
            style = MaterialTheme.typography.body2
        )
        // Both this text and the arrow icon are pinned to the parent end; the 25dp end padding is
        // what keeps the value text clear of the arrow.
        Text(
            value, Modifier
                .layoutId("value")
                .padding(end = 25.dp),
            color = color,
            style = MaterialTheme.typography.body2
        )
        Icon(
            painter = painterResource(R.drawable.ic_right_arrow),
            contentDescription = "",
            tint = ColorPalette.shade6,
            modifier = Modifier.layoutId("arrow")
        )
    }
}

@Composable
fun BloodPressureContent() {
    val model: BloodPressureRecordViewModel = viewModel()
    // These defaults (120, 90 and the current time) are shown until the LiveData delivers a value.
    val systolic by model.systolicLive.observeAsState(120)
    val diastolic by model.diastolicLive.observeAsState(90)
    val createTime by model.createTimeLive.observeAsState(System.currentTimeMillis())

    LazyColumn {
        item {
            Box(
                Modifier
                    .height(54.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    "添加血压数据", Modifier.padding(start = 15.dp),
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )
            }
            PressureInputRow(
                title = "收缩压/高压（mmHg）",
                label = "收缩压/高压",
                value = systolic,
                selectedIndex = model.indexOfSystolic(systolic),
                option1 = model.systolicOptions
            ) {
                model.setSystolic(it)
            }
            SpacedDivider(startIndent = 95.dp)
            PressureInputRow(
                title = "舒张压/低压（mmHg）",
                label = "舒张压/低压",
                value = diastolic,
                selectedIndex = model.indexOfDiastolic(diastolic),
                option1 = model.diastolicOptions
            ) { model.setDiastolic(it) }
            Spacer(Modifier.height(6.dp))
            // The picker delivers a Date; only its epoch milliseconds are passed to the model.
            DatePickerField(
                label = "记录时间",
                dateMillis = createTime,
                color = ColorPalette.shade1,
                onChange = { model.setCreateTime(it.time) }
            )
            // Nothing on this screen disables the button, so save can be called with whatever
            // values are currently shown.
            ActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 30.dp, end = 15.dp),
                text = "保存",
                enabled = true,
                onClick = { model.save() }
            )
        }
    }
}

@Composable
fun DatePickerField(
    label: String,
    dateMillis: Long,
    color: Color = MaterialTheme.colors.primary,
    onChange: (Date) -> Unit
) {
    // Remembered across recompositions; true means the dialog should be showing, and each dialog
    // listener sets it back to false.
    var isShow by remember { mutableStateOf(false) }
    val startDate = Calendar.getInstance()
    // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900; the time-of-day fields
    // keep the current clock values.
    startDate.set(1900, 0, 1)
    // The upper bound is the moment of composition.
    val endDate = Calendar.getInstance()
    Logger.debug("endDate-->" + endDate.time.time)

    val selectedDate = Calendar.getInstance()
    selectedDate.time = Date(dateMillis)

    // The dialog is created and shown as a side effect of composing while the flag is true.
    if (isShow) {
        val dialog = PickerDialogFactory().createTimePicker(
            LocalContext.current,
            "记录时间",
            startDate,
            endDate,
            selectedDate,
            View.OnClickListener {
                isShow = false
            }) { date, v ->
            isShow = false
            onChange.invoke(date)
        }
        // Dismissal by back press or an outside touch goes through neither click callback, so this
        // listener also clears the flag.
        dialog.setOnDismissListener { isShow = false }.show()
    }
    // The %1$t conversions all reuse the single millisecond argument and produce four-digit year,
    // two-digit month and day, then 24-hour hour and minute, in the default time zone, e.g.
    // "yyyy-MM-dd HH:mm" form.
    ClickableInfoRow(
        label,
        String.format("%1\$tY-%1\$tm-%1\$td %1\$tH:%1\$tM", dateMillis),
        color,
        { isShow = true })
}

@Composable
fun PressureInputRow(
    title: String? = "",
    label: String,
    value: Int,
    selectedIndex: Int = 0,
    option1: List<Int>,
    color: Color = MaterialTheme.colors.primary,
    onChange: (Int) -> Unit
) {
    var isShow by remember { mutableStateOf(false) }
    if (isShow) {
        val pickerDialog = PickerDialogFactory().createOptionsPicker(
            context = LocalContext.current,
            title = title,
            options = option1,
            selectedIndex = selectedIndex,
            click = View.OnClickListener {
                isShow = false
            }) { op1, _, _, _ ->
            onChange(op1)
            // The flag is cleared after onChange has run.
            isShow = false
        }
        pickerDialog.setOnDismissListener { isShow = false }.show()
    }
    ClickableInfoRow(
        label = label,
        value = "$value mmHg", color = color,
        onClick = { isShow = true }
    )
}

@Composable
fun BloodPressureScreen(navController: NavController) {
    // The back action in the top bar calls navigateUp on the supplied controller.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { topAppBar("记录血压", onBack = { navController.navigateUp() }) },
        content = { BloodPressureContent() }
    )
}
