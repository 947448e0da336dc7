/*
 * Renders one lazy-list item card that lists a report's detailed results under a heading. Each
 * ReportResult in reportDetail.resultList becomes a MenuEntry with its title, content and image.
 * Tapping an entry passes that same ReportResult object to onResultClick, so the caller decides
 * what to show next.
 */
package app.report.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberia.ar.modules.base.data.ReportDetail
import com.torberia.ar.modules.base.data.ReportResult

class ReportResultCard(val reportDetail: ReportDetail, val onResultClick: (ReportResult) -> Unit) {

    @Composable
    fun LazyItemScope.ItemContent() {
        Card(
            modifier = Modifier.padding(start = 15.dp, end = 15.dp, top = 15.dp, bottom = 10.dp),
            shape = RoundedCornerShape(10.dp),
            border = null,
            elevation = 4.dp
        ) {
            Column(modifier = Modifier.padding(start = 15.dp, end = 15.dp)) {
                BadgeText(
                    modifier = Modifier.padding(top = 21.dp, bottom = 26.dp),
                    text = "详细分析报告"
                )
                // Entries follow resultList order, and an empty list leaves only the heading. A
                // spacer follows every entry, including the last one, so it also gives the card
                // its bottom gap.
                reportDetail.resultList.forEach {
                    MenuEntry(title = it.title, desc = it.content, image = it.image) {
                        onResultClick(it)
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}
