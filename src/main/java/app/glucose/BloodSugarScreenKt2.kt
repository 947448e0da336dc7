/*
 * Shows a scrollable list of blood sugar readings with an app bar for going back or adding a
 * record, and opens a detail screen when a row is tapped. BloodSugarRecords starts a load on the
 * view model, observes its records LiveData and hands the list to ContentOrEmpty, which receives
 * SugarList as the content to show it with. SugarList lays out one SugarItem per reading. A tapped
 * SugarItem reports its record id up through SugarList to BloodSugarRecords, which puts that id in
 * the navigation arguments.
 */
package app.glucose

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ruler.ColorPalette
import app.ruler.ContentOrEmpty
import app.ruler.MyAppBar
import app.ruler.SpacedDivider
import app.ruler.TextActionButton
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.BloodSugar
import com.torberia.ar.modules.base.utils.TimeConverter

@Composable
fun BloodSugarRecords(navController: NavController) {
    val listViewModel: BloodSugarListViewModel = viewModel()
    // load() is called every time this body composes, and it comes before the LiveData is
    // observed.
    listViewModel.load()
    // records stays null until the LiveData emits, and ContentOrEmpty is handed that null.
    val records by listViewModel.records.observeAsState()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyAppBar(
                title = "血糖记录",
                actionButton = {
                    TextActionButton(
                        "添加记录",
                        onClick = {
                            navController.navigate(R.id.blood_sugar_add_screen)
                        }
                    )
                },
                onBack = { navController.navigateUp() }
            )
        },
        content = {
            ContentOrEmpty(
                list = records,
                emptyTitle = "您可以手动添加血糖记录",
                content = {
                    SugarList(it, onItem = { id ->
                        navController.navigate(R.id.blood_sugar_detail_screen, Bundle().apply {
                            // The tapped record's id travels to the detail screen under the
                            // argument key "id".
                            putInt("id", id)
                        })
                    })
                }
            )
        }
    )
}

@Composable
fun SugarList(sugarList: List<BloodSugar>, onItem: (id: Int) -> Unit) {
    LazyColumn(content = {
        items(sugarList.size) { index ->
            val data = sugarList[index]
            // The id passed to onItem is the data.id that SugarItem reports from its own click.
            SugarItem(data = data, onClick = { onItem(it) })
            // A divider follows every row, the last one included.
            SpacedDivider(startIndent = 15.dp)
        }
    })
}

@Composable
fun SugarItem(data: BloodSugar, onClick: (id: Int) -> Unit) {
    // The row is clickable across its full 73dp height and width, padding included. This is
    // because clickable and background come before padding in the modifier chain.
    Row(
        modifier = Modifier
            .height(73.dp)
            .fillMaxWidth()
            .clickable { onClick(data.id) }
            .background(MaterialTheme.colors.surface)
            .padding(
                start = 25.dp,
                end = 15.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = data.sugar.toString(),
                fontSize = 15.sp
            )
            // Only type 1 gets the first label, and any other value, for example 0 or 2, shows the
            // second.
            Text(
                text = if (data.type == 1) {
                    "空腹"
                } else {
                    "餐后2小时"
                },
                fontSize = 12.sp, color = ColorPalette.shade3
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The %t conversions treat a Long as epoch milliseconds, so recordTime is passed
            // through TimeConverter.secondsToMillis first. Each field reuses argument 1 to give
            // year-month-day hour:minute in the device's default time zone.
            Text(
                text = "时间：" + String.format(
                    "%1\$tY-%1\$tm-%1\$td %1\$tH:%1\$tM",
                    TimeConverter.secondsToMillis(data.recordTime)
                ),
                modifier = Modifier.padding(end = 15.dp),
                fontSize = 12.sp,
                color = ColorPalette.shade1
            )
            // The arrow is only a visual hint, so its content description is an empty string.
            Icon(
                painterResource(id = R.drawable.ic_right_arrow),
                "",
                tint = ColorPalette.shade6
            )
        }
    }
}
