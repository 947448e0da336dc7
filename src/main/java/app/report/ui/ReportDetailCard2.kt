/*
 * Draws one lazy-list item as an elevated, rounded card describing a ReportDetail. From top to
 * bottom, the card shows a cropped intro image, the intro text, a badge title and body text for
 * each contentList entry, and a full-width outlined button. The button hands the same detail
 * object back to onClick, so the caller decides what happens next. The card keeps no state of its
 * own.
 */
package app.report.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.torberia.ar.modules.base.data.ReportDetail

/**
 * 详细描述
 */
@Composable
fun LazyItemScope.ReportDetailCard2(detail: ReportDetail, onClick: (ReportDetail) -> Unit) {
    Card(
        modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 10.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding comes before clip, so the 200 dp tall box keeps a 15 dp inset and only the
            // inner image area gets the 7 dp rounded corners. Crop fills that area and trims
            // whatever overflows.
            Image(
                rememberImagePainter(data = detail.introduceImage),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(15.dp)
                    .clip(RoundedCornerShape(7.dp)),
                contentScale = ContentScale.Crop
            )
            StyledText(
                text = detail.introduceContent,
                modifier = Modifier.padding(start = 22.dp, end = 22.dp, bottom = 23.dp)
            )
            // Each entry adds a badge title and its text, in list order. An empty contentList
            // leaves only the intro and the button.
            detail.contentList.forEach {
                BadgeText(text = it.title, modifier = Modifier.padding(start = 15.dp), show = true)
                StyledText(text = it.content, modifier = Modifier.padding(start = 15.dp, top = 13.dp, end = 15.dp, bottom = 23.dp))
            }
            //底部按钮
            val stroke = BorderStroke(1.dp, MaterialTheme.colors.primary)
            // The lambda passes this card's own detail, so the caller needs no extra lookup to
            // know which item was tapped.
            OutlinedButton(
                onClick = { onClick(detail) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp, bottom = 20.dp),
                border = stroke,
            ) {
                outlinedLabel()
            }
        }
    }
}

/** The bottom button's label: the way to the shop of the intro. */
@Composable
private fun RowScope.outlinedLabel() {
    Text(text = "查看门店位置", style = MaterialTheme.typography.button, color = MaterialTheme.colors.primary)
}
