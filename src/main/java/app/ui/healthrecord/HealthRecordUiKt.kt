/*
 * Shows a list of health records and routes taps to other screens. HealthRecordScreen gets a
 * CureRecordListViewModel, observes its records LiveData as Compose State, and passes the current
 * list to ContentOrEmpty, whose content lambda draws HealthRecordList. Each row is a RecordCard: a
 * header row laid out by the ConstraintSet from createRecordConstraintSet, matched to its children
 * through the layoutId strings "label", "value" and "arrow", followed by a divider and four
 * LabeledText lines. A tapped card's id travels up through onItem to a navigation call, and the
 * app bar action opens the add screen.
 */
package app.ui.healthrecord

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.livedata.observeAsState
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import android.os.Bundle

import app.ruler.ColorPalette
import app.ruler.ContentOrEmpty
import app.ruler.SpacedDivider
import app.ruler.TextActionButton
import app.ruler.MyAppBar

import com.torberia.ar.R
import com.torberia.ar.modules.base.data.CureRecord
import com.torberia.ar.modules.base.utils.TimeConverter

/**
 * Rows are emitted by index from items.size, so each row reads items[index], and a 6dp spacer
 * follows every card, including the last one.
 */
@Composable
fun HealthRecordList(items: List<CureRecord>, onItem: (Int) -> Unit) {
    LazyColumn {
        items(items.size) { index ->
            RecordCard(data = items[index]) { onItem(it) }
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

@Composable
fun RecordCard(data: CureRecord, onClick: (Int) -> Unit) {
    // Type codes 1 to 4 each pick their own icon; any other value, such as 0 or a negative number,
    // falls back to qtt.
    val iconId = when (data.type) {
        1 -> R.drawable.mzbl
        2 -> R.drawable.cfjl
        3 -> R.drawable.jcjyt
        4 -> R.drawable.zyjl
        else -> R.drawable.qtt
    }
    // clickable covers the whole column, so the header and every labeled line are one tap target,
    // and it reports data.id rather than the list index.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(data.id) }
            .background(
                MaterialTheme.colors.surface,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A new ConstraintSet is built each time the card composes; the layout finds the children
        // by their layoutId strings.
        val state = createRecordConstraintSet()
        ConstraintLayout(
            state,
            modifier = Modifier
                .height(45.dp)
                .padding(start = 15.dp, end = 15.dp)
                .fillMaxWidth(),
        ) {
            // This layoutId and the two below must match the createRefFor names, or those children
            // do not get the constraints. Color.Unspecified keeps the drawable's own colors.
            Icon(
                painter = painterResource(iconId),
                contentDescription = "",
                modifier = Modifier.layoutId("label"),
                tint = Color.Unspecified,
            )
            Text(
                text = data.typeName,
                modifier = Modifier
                    .layoutId("value")
                    .padding(start = 6.dp, end = 25.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            // Unlike the type icon, the arrow is tinted from ColorPalette.
            Icon(
                painter = painterResource(R.drawable.ic_right_arrow),
                contentDescription = "",
                modifier = Modifier
                    .layoutId("arrow"),
                tint = ColorPalette.arrowColor(),
            )
        }
        SpacedDivider(startIndent = 15.dp)

        Spacer(modifier = Modifier.height(15.dp))

        LabeledText(name = "病症描述：", value = data.desc)
        LabeledText(name = "诊断：", value = data.cure)
        LabeledText(name = "治疗方案：", value = data.plan)
        // %1$tY-%1$tm-%1$td reuses the one Long argument three times as epoch milliseconds, giving
        // a four-digit year and a zero-padded month and day joined by hyphens.
        LabeledText(
            name = "就诊时间：",
            value = String.format(
                "%1\$tY-%1\$tm-%1\$td",
                TimeConverter.secondsToMillis(data.recordTime)
            )
        )
        Spacer(modifier = Modifier.height(9.dp))
    }
}

/**
 * Name and value share one font size, but only the value gets labelColor. With maxLines = 1 and
 * Ellipsis, a long value is cut short with an ellipsis instead of wrapping.
 */
@Composable
fun LabeledText(name: String, value: String, fontSize: Int = 12) {
    Text(
        text = buildAnnotatedString {
            withStyle(style = SpanStyle(fontSize = fontSize.sp)) {
                append(name)
            }
            withStyle(
                style = SpanStyle(
                    color = ColorPalette.labelColor(),
                    fontSize = fontSize.sp
                )
            ) {
                append(value)
            }
        },
        modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 11.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun HealthRecordScreen(navController: NavController) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so it outlives
    // recompositions. triggerLoad is called in the composable body, so it runs on every
    // recomposition.
    val vm: CureRecordListViewModel = viewModel()
    vm.triggerLoad()
    // With no initial value, observeAsState yields a State whose value is null until the LiveData
    // has a value.
    val records = vm.recordsLiveData.observeAsState()


    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyAppBar(title = "康养记录", actionButton = {
                TextActionButton(text = "添加记录") {
                    navController.navigate(R.id.health_record_add_screen)
                }
            }, onBack = { navController.navigateUp() })
        }
    ) {
        ContentOrEmpty(
            records.unwrapRecords(),
            content = { recordList : List<CureRecord> ->
                HealthRecordList(recordList) {
                    // The record id goes in the Bundle under the key "id" for the detail
                    // destination.
                    navController.navigate(R.id.health_record_detail_screen, Bundle().apply {
                        this.putInt("id", it)
                    })
                }
            },
            emptyDesc = "您可以手动添加康养记录"
        )
    }
}

/**
 * Returns the State's current value, which can be null before the first emission.
 */
private fun State<List<CureRecord>?>.unwrapRecords() = value

/**
 * The icon is pinned to the start edge and the arrow to the end edge, with the text starting at
 * the icon's end. Every child links its top and bottom to the parent, which centers it vertically
 * in the 45dp row.
 */
private fun createRecordConstraintSet(): ConstraintSet {
    return ConstraintSet {
        val icon = createRefFor("label")
        val content = createRefFor("value")
        val arrow = createRefFor("arrow")

        constrain(icon) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
        constrain(content) {
            start.linkTo(icon.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
        constrain(arrow) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
