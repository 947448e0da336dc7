/*
 * Shows a blood pressure result in Jetpack Compose. PressureResultScreen observes detail_data from
 * BloodPressureDetailViewModel and, once a record arrives, passes it to PressureDetailList. That
 * list stacks, in a LazyColumn, the summary card, help content from PressureHelpComposables, the
 * advice card and a button. PressureSummary chooses its label, color and ring from the record's
 * result code, and places the two readings with the ConstraintSet from constraintSet, matched by
 * layout id strings. Both the title bar action and the bottom button call navigateUp.
 */
package app.bloodpressure

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.BloodPressure
import com.torberia.ar.modules.base.utils.TimeConverter
import app.ruler.CircleProgress
import app.ruler.ColorPalette
import app.ruler.TitleBar

@Composable
fun PressureSummary(pressure: BloodPressure) {
    // These are defaults: for a result code other than 0, 1 or 2 the label stays empty and the
    // color stays color_14A767.
    var summary = ""
    var resColor = colorResource(R.color.color_14A767)
    // Code 0 uses color_14A767, while codes 1 and 2 share color_EB4A42 and differ only in label
    // text.
    when (pressure.result) {
        0 -> {
            summary = "正常"
            resColor = colorResource(R.color.color_14A767)
        }
        1 -> {
            summary = "偏高"
            resColor = colorResource(R.color.color_EB4A42)
        }
        2 -> {
            summary = "偏低"
            resColor = colorResource(R.color.color_EB4A42)
        }
    }

    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 10.dp, bottom = 10.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 2.dp
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(20.dp))
            // Every field reads argument 1, so a single Long gives year-month-day hour:minute.
            // Formatter's %t conversions take a Long as epoch milliseconds, which is why
            // recordTime first goes through TimeConverter.secondsToMillis.
            Text(
                text = "%1\$tY-%1\$tm-%1\$td %1\$tH:%1\$tM".format(
                    TimeConverter.secondsToMillis(pressure.recordTime)
                ),
                style = MaterialTheme.typography.caption, color = ColorPalette.shade1
            )
            Spacer(modifier = Modifier.height(22.dp))
            // The Box has the same 151.dp size passed to CircleProgress, so the centered Column
            // draws over the middle of the ring.
            Box(modifier = Modifier.size(151.dp), contentAlignment = Alignment.Center) {
                // The three cases differ only in the second argument (180f, 225f, 135f) and the
                // color pair, and codes 1 and 2 share colors. Any other code draws no ring, only
                // the text.
                when (pressure.result) {
                    0 -> CircleProgress(
                        90f,
                        180f,
                        151.dp,
                        15.dp,
                        Color(0xFF3DE387),
                        Color(0xFF14A767)
                    )
                    1 -> CircleProgress(
                        90f,
                        225f,
                        151.dp,
                        15.dp,
                        Color(0xFFFEA53B),
                        Color(0xFFFA473B)
                    )
                    2 -> CircleProgress(
                        90f,
                        135f,
                        151.dp,
                        15.dp,
                        Color(0xFFFEA53B),
                        Color(0xFFFA473B)
                    )
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        summary,
                        style = MaterialTheme.typography.h5.copy(fontSize = 23.sp, fontWeight = FontWeight.Bold),
                        color = resColor
                    )
                    Text("血压", style = MaterialTheme.typography.caption.copy(color = ColorPalette.shade1))
                }
            }
            Spacer(modifier = Modifier.height(29.dp))


            // Children are positioned only through their layoutId strings. Each one must match a
            // createRefFor name in constraintSet, or that Text gets no constraints.
            ConstraintLayout(
                constraintSet = constraintSet(),
                modifier = Modifier
                    .height(79.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface)
                    .padding(start = 15.dp, end = 15.dp)
            ) {
                // shrinkPressure goes in the start column above label1, and relaxPressure goes in
                // the end column above label2.
                Text(
                    text = pressure.shrinkPressure.toString(),
                    modifier = Modifier.layoutId("press1"),
                    fontSize = 25.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = pressure.relaxPressure.toString(),
                    modifier = Modifier.layoutId("press2"),
                    fontSize = 25.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = "收缩压/mmHg",
                    modifier = Modifier.layoutId("label1"),
                    style = MaterialTheme.typography.body2, color = ColorPalette.shade1
                )
                Text(
                    text = "舒张压/mmHg",
                    modifier = Modifier.layoutId("label2"),
                    style = MaterialTheme.typography.body2, color = ColorPalette.shade1
                )
            }
            Spacer(modifier = Modifier.height(23.dp))
        }
    }
}

@Composable
fun PressureDetailList(pressure: BloodPressure,onClick: () -> Unit) {
    LazyColumn(modifier = Modifier.padding(start = 15.dp, end = 15.dp)) {
        item { PressureSummary(pressure) }
        // The item order here is the scroll order: summary, help content, advice, then the button.
        item(content = PressureHelpComposables.itemContent)
        item { HealthAdviceCard(pressure) }
        item { Button(
            onClick = {onClick.invoke()},
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 25.dp),
            content = PressureHelpComposables.buttonContent
        )
        }
    }
}

@Composable
fun PressureResultScreen(navController: NavController) {
    val viewModel = viewModel<BloodPressureDetailViewModel>()
    // observeAsState has no initial value, so detail is null until the LiveData holds a record.
    val detail by viewModel.detail_data.observeAsState()
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TitleBar(title = "血压结果") { navController.navigateUp() }
    }) {
        // While detail is null, the Scaffold shows only the title bar and no list.
        detail?.let { pressure ->
            PressureDetailList(pressure) {
                navController.navigateUp()
            }
        }
    }
}

@Composable
fun PlaceholderCard() {
    // The whole card body comes from PressureHelpComposables.rangeContent, and only the card frame
    // is set here.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 2.dp,
        content = PressureHelpComposables.rangeContent
    )
}

@Composable
fun HealthAdviceCard(pressure: BloodPressure) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 14.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 2.dp
    ) {
        Column {
            Box(
                modifier = Modifier
                    .height(54.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = "健康建议",
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier.padding(start = 15.dp),
                    fontWeight = FontWeight.Bold
                )
            }
            // cureSuggest is shown as given, under the fixed header row.
            Text(
                pressure.cureSuggest,
                color = colorResource(R.color.color_666666),
                modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 20.dp),
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * A new ConstraintSet is built on each call. The two Spread chains split the width into a start
 * column and an end column, with a number row above a label row.
 */
private fun constraintSet() = ConstraintSet {
    val pressure1 = createRefFor("press1")
    val pressure2 = createRefFor("press2")
    val label1 = createRefFor("label1")
    val label2 = createRefFor("label2")

    createHorizontalChain(pressure1, pressure2, chainStyle = ChainStyle.Spread)
    createHorizontalChain(label1, label2, chainStyle = ChainStyle.Spread)

    // pressure1 sits between the parent top and label1's top, and label1 sits between pressure1's
    // bottom and the parent bottom. Together they form a vertical pair inside the 79.dp height.
    constrain(pressure1) {
        top.linkTo(parent.top)
        bottom.linkTo(label1.top)
        start.linkTo(parent.start)
        end.linkTo(pressure2.start)
    }

    constrain(pressure2) {
        // pressure2 has no top or bottom link, so its vertical position comes only from this
        // baseline. Numbers of different sizes therefore still sit on one text line.
        baseline.linkTo(pressure1.baseline)
        start.linkTo(pressure1.end)
        end.linkTo(parent.end)
    }

    constrain(label1) {
        start.linkTo(parent.start)
        end.linkTo(label2.start)
        top.linkTo(pressure1.bottom)
        bottom.linkTo(parent.bottom)
    }

    constrain(label2) {
        start.linkTo(label1.end)
        end.linkTo(parent.end)
        // label2 follows label1 the same way, through its baseline alone.
        baseline.linkTo(label1.baseline)
    }
}
