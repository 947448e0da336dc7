/*
 * Shows the list of health-question records as a Compose screen and turns taps into navigation.
 * HealthQuestionScreen gets the view model, asks it to load records and observes its records
 * LiveData. It passes the current value to ContentOrEmpty, which renders HealthQuestionList with
 * it. Each row is a HealthQuestionItem placed by the ConstraintSet from createItemConstraints,
 * matched through layoutId strings. A row tap sends the record id up to the screen, which puts it
 * in a Bundle for the detail destination. The app bar action opens the add destination, and back
 * navigates up.
 */
package app.selftest.ui

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ruler.ColorPalette
import app.ruler.ContentOrEmpty
import app.ruler.MyAppBar
import app.ruler.TextActionButton
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.HealthQuestionRecord
import com.torberia.ar.modules.base.utils.TimeConverter

@Composable
fun HealthQuestionList(
    items: List<HealthQuestionRecord>,
    onItem: (Int) -> Unit
) {
    LazyColumn {
        // A leading item from SpacerComposables.spacerItem comes before the first record.
        item(content = SpacerComposables.spacerItem)

        // Rows are created by index with no key, so Compose tracks them by position in the list.
        items(items.size) { index ->
            val item = items[index]
            HealthQuestionItem(item) {
                onItem(it)
            }
            // The 10dp gap follows every row, including the last one.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

@Composable
fun HealthQuestionItem(
    record: HealthQuestionRecord = HealthQuestionRecord(),
    onClick: (Int) -> Unit
) {
    // A new ConstraintSet is built each time this item is composed.
    val constraints = createItemConstraints()

    ConstraintLayout(
        constraintSet = constraints,
        modifier = Modifier
            .fillMaxWidth()
            .height(78.dp)
            .clickable {
                // The callback gets the record's id, not its list index, so the screen can look
                // the record up directly.
                onClick(record.id)
            }
            .background(MaterialTheme.colors.surface)
            .padding(start = 15.dp, end = 15.dp, top = 10.dp, bottom = 7.dp)
    ) {
        // Each layoutId must match a createRefFor name in createItemConstraints, or that element
        // gets no constraints.
        Text(
            "身体状况记录",
            modifier = Modifier.layoutId("title"),
            style = MaterialTheme.typography.body1.copy(fontSize = 15.sp)
        )
        // recordTime goes through TimeConverter.secondsToMillis before it becomes the argument of
        // the date_formatter_6 format string.
        Text(
            "记录时间：" + stringResource(
                R.string.date_formatter_6,
                TimeConverter.secondsToMillis(record.recordTime)
            ),
            modifier = Modifier.layoutId("date"),
            style = MaterialTheme.typography.caption.copy(
                color = ColorPalette.shade1
            )
        )
        Icon(
            painter = painterResource(R.drawable.ic_right_arrow),
            contentDescription = "",
            modifier = Modifier.layoutId("arrow"),
            tint = colorResource(R.color.color_CCCCCC)
        )
    }
}

@Composable
fun HealthQuestionScreen(navController: NavController) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same model.
    val model = viewModel<HealthQuestionRecordListViewModel>()
    model.loadRecords()

    // With no initial value, the state holds null until the LiveData emits, and ContentOrEmpty
    // receives that null.
    val items = model.records.observeAsState()

    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = {
            MyAppBar(
                title = "身体状况记录",
                actionButton = {
                    TextActionButton(text = "添加记录") {
                        navController.navigate(R.id.health_question_add_screen)
                    }
                },
                onBack = {
                    navController.navigateUp()
                }
            )
        },
        content = {
            ContentOrEmpty(
                items.value,
                emptyDesc = "您可以手动添加身体状况记录",
            ) {
                // it is the list that ContentOrEmpty passes to its content lambda.
                HealthQuestionList(it) { id ->
                    val bundle = Bundle()
                    // The id is stored as an Int under the key "id" for the detail destination.
                    bundle.putInt("id", id)
                    navController.navigate(R.id.health_question_detail_screen, bundle)
                }
            }
        })
}

// Title and date stacked on the left, arrow vertically centered on the right.
private fun createItemConstraints(): ConstraintSet {
    return ConstraintSet {
        val title = createRefFor("title")
        val date = createRefFor("date")
        val arrow = createRefFor("arrow")

        // The Spread chain spaces title and date evenly down the padded row height.
        createVerticalChain(title, date, chainStyle = ChainStyle.Spread)
        constrain(title) {
            top.linkTo(parent.top)
            bottom.linkTo(date.top)
            start.linkTo(parent.start)
        }
        // Linking both top and bottom to the parent centres the arrow vertically.
        constrain(arrow) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
        constrain(date) {
            top.linkTo(title.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
