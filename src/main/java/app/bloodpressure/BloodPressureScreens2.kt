/*
 * Renders the blood pressure record list: a screen that loads records from a view model, a
 * scrolling list of tappable cards, and a small arc gauge drawn on each card. BloodPressureRecords
 * observes the view model's list_data as Compose state and hands its value to ContentOrEmpty,
 * which wraps PressureList. Each card is placed by the ConstraintSet from buildConstraintSet,
 * matched to its children through layoutId strings, so the ids on both sides must stay identical.
 * Tapping a card passes the record id up to the screen, which navigates to the detail destination
 * with that id in a Bundle.
 */
package app.bloodpressure

import android.os.Bundle
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ruler.ColorPalette
import app.ruler.ContentOrEmpty
import app.ruler.TextActionButton
import app.ruler.TopAppBar
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.BloodPressure
import com.torberia.ar.modules.base.utils.TimeConverter

@Composable
fun PressureRecordItem(
    data: BloodPressure,
    onClick: (id: Int) -> Unit
) {
    // A new ConstraintSet is built on every composition of this item; its reference names must
    // match each layoutId string used below.
    val constraint = buildConstraintSet()
    ConstraintLayout(
        constraintSet = constraint,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Only the record id leaves the card, so the caller must look the record up again
                // by id.
                onClick(data.id)
            }
            .background(MaterialTheme.colors.surface)
            .padding(start = 15.dp, end = 15.dp, top = 10.dp, bottom = 7.dp)
    ) {
        PressureGauge(data.result, modifier = Modifier
            .size(48.dp)
            .layoutId("icon"))
        // A result of 0 uses the theme primary color; any other value uses the color resource,
        // matching the two branches in PressureGauge.
        Text(
            data.resultName(), modifier = Modifier
                .layoutId("level")
                .padding(top = 14.dp, start = 11.dp),
            style = MaterialTheme.typography.body2.copy(
                color = if (data.result == 0) MaterialTheme.colors.primary else colorResource(
                    id = R.color.color_EB4A42
                ),
                fontWeight = FontWeight.Bold
            )
        )
        // The recordTime value is passed through TimeConverter.secondsToMillis first; every %1$t
        // conversion then reads that same single argument to print year-month-day hour:minute.
        Text(
            "时间：${
                "%1\$tY-%1\$tm-%1\$td %1\$tH:%1\$tM".format(TimeConverter.secondsToMillis(data.recordTime))
            }",
            modifier = Modifier
                .layoutId("time")
                .padding(end = 25.dp),
            color = ColorPalette.shade1, style = MaterialTheme.typography.caption
        )
        Icon(
            painterResource(id = R.drawable.ic_right_arrow),
            "", modifier = Modifier.layoutId("arrow"),
            tint = ColorPalette.shade6
        )
        Divider(
            modifier = Modifier.layoutId("divider"),
            color = ColorPalette.shade4,
            thickness = 0.5.dp
        )
        // press1 and press2 form a spread chain and both fill their constraints, so they split the
        // row width between them.
        Text(
            data.shrinkPressure.toString(), modifier = Modifier
                .layoutId("press1")
                .padding(top = 21.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            data.relaxPressure.toString(), modifier = Modifier.layoutId("press2"),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
        )
        // The 19dp bottom padding sets the gap between this label and the card's bottom edge.
        Text(
            "收缩压/mmHg", modifier = Modifier
                .layoutId("label1")
                .padding(bottom = 19.dp), color = ColorPalette.shade1,
            style = MaterialTheme.typography.caption
        )
        Text(
            "舒张压/mmHg", modifier = Modifier.layoutId("label2"), color = ColorPalette.shade1,
            style = MaterialTheme.typography.caption
        )
    }
}

@Composable
fun PressureList(pressure: List<BloodPressure>, onItem: (id: Int) -> Unit) {
    LazyColumn {
        items(items = pressure) {
            PressureRecordItem(it, onItem)
            // The spacer follows every item, including the last, so the list ends with a 6dp gap.
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

@Composable
fun PressureGauge(result: Int, modifier: Modifier) {
    val colorStart: Color
    val colorEnd: Color
    // Only 0 takes the first color pair; every other result, including negative values, takes the
    // second.
    if (result == 0) {
        colorStart = Color(0xFF14A767)
        colorEnd = Color(0xFF3DE387)
    } else {
        colorStart = Color(0xFFFA473B)
        colorEnd = Color(0xFFFEA53B)
    }
    val gaugeColor = ColorPalette.shade4
    // Converts the 4dp stroke to pixels with the current density so the inset below uses the same
    // unit as the canvas size.
    val gaugeWidth = with(LocalDensity.current) { 4.dp.toPx() }
    Canvas(modifier = modifier) {
        // Background track, then the gradient segment on top of it
        drawArc(
            gaugeColor,
            160f,
            130f,
            false,
            topLeft = Offset(gaugeWidth / 2, gaugeWidth / 2),
            size = Size(size.width - gaugeWidth, size.height - gaugeWidth),
            style = Stroke(width = gaugeWidth, cap = StrokeCap.Round)
        )
        // Both arcs are inset by half the stroke width, so the stroke fits inside the canvas; on a
        // 48dp canvas the oval is 44dp square, offset 2dp. Angles run clockwise from the 3 o'clock
        // direction, so the track covers 160° to 290° and this segment covers 180° to 270°. The
        // sweep gradient goes from colorEnd at 0° to colorStart at 360° around the center, so this
        // segment shows only the part between the half and three-quarter marks.
        drawArc(
            brush = Brush.sweepGradient(listOf(colorEnd, colorStart)),
            startAngle = 180f,
            sweepAngle = 90f,
            false,
            topLeft = Offset(gaugeWidth / 2, gaugeWidth / 2),
            size = Size(size.width - gaugeWidth, size.height - gaugeWidth),
            style = Stroke(width = gaugeWidth, cap = StrokeCap.Round)
        )
    }
}

@Composable
fun BloodPressureRecords(navController: NavController) {
    val viewModel = viewModel<BloodPressureListViewModel>()
    // load is called each time this composable runs, not only when the screen is first shown.
    viewModel.load()
    // Without an initial value, observeAsState yields null until list_data emits.
    val pressures = viewModel.list_data.observeAsState()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = "血压记录",
                onClick = { navController.navigateUp() },
                actions = {
                    TextActionButton(
                        text = "添加记录"
                    ) {
                        navController.navigate(R.id.blood_pressure_add_screen)
                    }
                }
            )
        }
    ) {
        ContentOrEmpty(
            pressures.value,
            emptyDesc = "您可以手动添加血压记录"
        ) {
            // The detail destination reads the record id from the "id" key of this bundle.
            PressureList(pressure = it, onItem = { id ->
                val bundle = Bundle()
                bundle.putInt("id", id)
                navController.navigate(R.id.blood_pressure_detail_screen, bundle)
            })
        }
    }
}

private fun buildConstraintSet(): ConstraintSet {
    return ConstraintSet {
        val icon = createRefFor("icon")
        val level = createRefFor("level")
        val time = createRefFor("time")
        val arrow = createRefFor("arrow")
        val divider = createRefFor("divider")
        val preId1 = createRefFor("press1")
        val preId2 = createRefFor("press2")
        val label1 = createRefFor("label1")
        val label2 = createRefFor("label2")
        // The spread chain distributes free space evenly; because both widths are
        // fillToConstraints, each column gets half the row.
        createHorizontalChain(preId1, preId2, chainStyle = ChainStyle.Spread)
        constrain(icon) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        // The level text is anchored at the same corner as the icon; its 14dp top and 11dp start
        // padding are what move it away from that corner.
        constrain(level) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        // Linking both top and bottom to the icon centers the time text vertically on the gauge.
        constrain(time) {
            top.linkTo(icon.top)
            bottom.linkTo(icon.bottom)
            end.linkTo(parent.end)
        }
        constrain(arrow) {
            top.linkTo(time.top)
            bottom.linkTo(time.bottom)
            end.linkTo(parent.end)
        }
        // The divider starts under the icon, so it stays below both the icon and the overlapping
        // level text.
        constrain(divider) {
            top.linkTo(icon.bottom)
            start.linkTo(parent.start)
        }
        constrain(preId1) {
            width = Dimension.fillToConstraints
            top.linkTo(divider.bottom)
            bottom.linkTo(label1.top)
            start.linkTo(parent.start)
            end.linkTo(preId2.start)
        }
        constrain(preId2) {
            width = Dimension.fillToConstraints
            // Baseline alignment keeps both numbers on one text line even though only press1 has
            // vertical links.
            baseline.linkTo(preId1.baseline)
            start.linkTo(preId1.end)
            end.linkTo(parent.end)
        }
        constrain(label1) {
            start.linkTo(preId1.start)
            end.linkTo(preId1.end)
            top.linkTo(preId1.bottom)
            bottom.linkTo(parent.bottom)
        }
        constrain(label2) {
            start.linkTo(preId2.start)
            end.linkTo(preId2.end)
            // label2 follows label1's baseline and press2's horizontal bounds, so it stays
            // centered under the second number.
            baseline.linkTo(label1.baseline)
        }
    }
}
