/*
 * Renders the detail screen for one blood sugar reading. resultScreen gets
 * BloodSugarDetailViewModel, observes its detail LiveData and, once a reading arrives, passes it
 * to sugarList. sugarList stacks four entries in a fixed order: the result card from sugarItem,
 * the static reference-range card, the advice card, and a save button. The BloodSugar value
 * decides each label, colour and ring drawn here.
 */
package app.glucose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ruler.CircleProgress
import app.ruler.ColorPalette
import app.ruler.topAppBar
import com.torberia.ar.modules.base.data.BloodSugar
import com.torberia.ar.modules.base.utils.TimeConverter

@Composable
fun sugarItem(sugar: BloodSugar){
    // A type of 1 means fasting; any other value, including unknown ones, falls through to the
    // two-hours-after-meal label.
    val type = if(sugar.type == 1) "空腹" else "餐后2小时"
    // Result codes 0, 1 and 2 map to normal, high and low. Any other code gives an empty label,
    // and the ring block below then draws nothing.
    val resultStr = when(sugar.result){
        0 -> "正常"
        1 -> "偏高"
        2 -> "偏低"
        else -> ""
    }
    // High and low share the warning shade. Normal and unknown codes use the theme primary colour.
    val resultColor = when(sugar.result){
        1, 2 -> ColorPalette.Companion.shade5
        else -> MaterialTheme.colors.primary
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 10.dp),
        elevation = 2.dp,
        shape = RoundedCornerShape(10.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "%1\$tY-%1\$tm-%1\$td %1\$tH:%1\$tM".format(TimeConverter.secondsToMillis(sugar.recordTime)),
                color = ColorPalette.Companion.shade1,
                style = MaterialTheme.typography.caption,
            )
            Spacer(modifier = Modifier.height(22.dp))
            Box(
                modifier = Modifier.size(151.dp),
                contentAlignment = Alignment.Center
            ) {
                // This when has no else branch, so an unknown result code leaves the box with only
                // the centred text. The progress value is 225 for high, 180 for normal and 135 for
                // low. High and low share one colour pair; normal uses another.
                when(sugar.result){
                    0 -> CircleProgress(
                        startAngle = 90f,
                        progress = 180f,
                        size = 151.dp,
                        strokeWidth = 15.dp,
                        startColor = Color(4282246023),
                        endColor = Color(0xFF14A767)
                    )
                    1 -> CircleProgress(
                        startAngle = 90f,
                        progress = 225f,
                        size = 151.dp,
                        strokeWidth = 15.dp,
                        startColor = Color(0xFFFEA53B),
                        endColor = Color(0xFFFA473B)
                    )
                    2 -> CircleProgress(
                        startAngle = 90f,
                        progress = 135f,
                        size = 151.dp,
                        strokeWidth = 15.dp,
                        startColor = Color(0xFFFEA53B),
                        endColor = Color(0xFFFA473B)
                    )
                }
                // This Column is drawn after the ring inside the same centred Box, so the result
                // label sits on top of the ring's centre.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = resultStr, color = resultColor, style = MaterialTheme.typography.h5.copy(fontSize = 23.sp, fontWeight = FontWeight.Bold))
                    Text(text = "血糖", style = MaterialTheme.typography.caption.copy(color = ColorPalette.Companion.shade1))
                }
            }
            Spacer(modifier = Modifier.height(29.dp))
            Text(
                text = sugar.sugar.toString(), fontSize = 25.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .layoutId("press")
                    .padding(bottom = 14.dp)
            )
            // The prefix comes from type above, so the caption reads as a fasting or post-meal
            // reading with its unit.
            Text(
                text = "${type}血糖/mmol", color = ColorPalette.Companion.shade1,
                style = MaterialTheme.typography.body2,
                modifier = Modifier
                        .layoutId("label1")
                        .padding(bottom = 25.dp)
            )
        }
    }
}

@Composable
fun sugarList(sugar: BloodSugar, onClick : () -> Unit){
    // Item order here is display order. The reading card comes first, then reference ranges, then
    // advice, then the button at the bottom.
    LazyColumn(
        modifier = Modifier.padding(start = 15.dp, end = 15.dp)
    ){
        item {
            sugarItem(sugar = sugar)
        }
        item {
            adviceCard()
        }
        item {
            cureSuggestCard(sugar = sugar)
        }
        item {
            // The caller supplies onClick. In resultScreen it only navigates up, the same action
            // as the top bar's back arrow.
            Button(onClick = onClick, modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 25.dp)){
                Text(text = "保存血糖结果")
            }
        }
    }

}

@Composable
fun resultScreen(navController: NavController){
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the observed
    // detail is kept across recompositions.
    val viewModel = viewModel<BloodSugarDetailViewModel>()
    val detail by viewModel.detail.observeAsState()
    Scaffold(
        Modifier.fillMaxSize(),
        topBar = {
            topAppBar(
                name = "血糖结果",
                onBack = { navController.navigateUp() }
            )
        }
    ) { paddingValues ->
        detail?.let {
            sugarList(sugar = it) { navController.navigateUp() }
        }
    }
}

@Composable
fun adviceCard(){
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp),
        elevation = 2.dp,
        shape = RoundedCornerShape(10.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .height(54.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(text = "血糖参考范围", modifier = Modifier.padding(start = 15.dp))
            }
            // This content does not depend on the reading, so the card looks the same for every
            // result.
            GlucoseTips.referenceRangeContent()
        }
    }
}

@Composable
fun cureSuggestCard(sugar: BloodSugar){
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 14.dp),
        elevation = 2.dp,
        shape = RoundedCornerShape(10.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .height(54.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(text = "健康建议", modifier = Modifier.padding(start = 15.dp), style = MaterialTheme.typography.body1, fontWeight = FontWeight.Bold)
            }
            // The advice text comes straight from the reading's cureSuggest field. The heading is
            // drawn even if that text is empty.
            Text(
                text = sugar.cureSuggest,
                style = MaterialTheme.typography.caption,
                color = ColorPalette.Companion.shade3,
                modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
            )
        }
    }
}
