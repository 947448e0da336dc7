/*
 * Renders one lazy-list item: a card with a report's summary from reportDetail, showing the result
 * description in bold primary colour, one paragraph per main-performance entry and the therapy
 * text, all inside a grey rounded panel. A full-width image follows the panel only when
 * reportDetail.canAcceptCoupon() returns true, and tapping it calls onCouponClick with true. The
 * class holds no state of its own, so callers build it with the data and callback and invoke
 * ItemContent inside a LazyItemScope.
 */
package app.report.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.ReportDetail

class ReportDetailCard(val reportDetail: ReportDetail, val onCouponClick: (Boolean) -> Unit) {

    @Composable
    fun LazyItemScope.ItemContent() {
        Card(
            modifier = Modifier.padding(start = 15.dp, end = 15.dp, top = 15.dp, bottom = 10.dp),
            shape = RoundedCornerShape(10.dp),
            border = null,
            elevation = 4.dp
        ) {
            Column(modifier = Modifier.padding(start = 15.dp, end = 15.dp)) {
                BadgeText(modifier = Modifier.padding(top = 20.dp, bottom = 15.dp), text = "体质简报")
                // Background comes before padding, so the grey fill with 8dp corners also covers
                // the 15dp inset around the text.
                Column(
                    modifier = Modifier
                        .background(color = Color(0xFFF6F6F6), shape = RoundedCornerShape(8.dp))
                        .padding(15.dp)
                ) {
                    BadgeText(text = "您的体质状态为")
                    StyledText(
                        modifier = Modifier.padding(top = 13.dp, bottom = 20.dp),
                        text = reportDetail.resultDesc,
                        weight = FontWeight.Bold,
                        color = MaterialTheme.colors.primary
                    )
                    BadgeText(text = "主要表现")
                    // Emits one StyledText per entry, in list order; an empty list leaves this
                    // heading with nothing beneath it.
                    reportDetail.mainPerformance.forEach {
                        StyledText(
                            modifier = Modifier.padding(top = 13.dp, bottom = 18.dp),
                            text = "\t\t${it.message}"
                        )
                    }
                    BadgeText(text = "理疗方案")
                    StyledText(
                        modifier = Modifier.padding(top = 13.dp, bottom = 2.dp),
                        text = "\t\t${reportDetail.therapyWay}"
                    )
                }
                // The coupon image and its 10dp spacer appear only when this check passes;
                // otherwise the panel is followed directly by the bottom spacer.
                if (reportDetail.canAcceptCoupon()) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // The empty contentDescription gives accessibility services no label. Because
                    // clickable comes before clip, its press ripple is not clipped to the rounded
                    // corners.
                    Image(
                        painter = painterResource(id = R.drawable.athb),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(onClick = { onCouponClick(true) })
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                // This bottom gap is always added, whether or not the coupon image is shown.
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}
