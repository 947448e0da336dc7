/*
 * Draws the centred header item of a report list, stacked top-down in a Column. It shows a grey
 * divider inset 46 dp on both sides, then the adxwlogo drawable, then the detail's introduceTitle
 * in bold 17.5 sp. Only introduceTitle is read from the detail.
 */
package app.report.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ruler.PainterIcon
import app.ruler.SpacedDivider
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.ReportDetail

/**
 * 顶部（分隔线 / Logo / 介绍标题）
 */
@Composable
fun LazyItemScope.ReportHeaderItem(detail: ReportDetail) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpacedDivider(
            modifier = Modifier.padding(start = 46.dp, top = 25.dp, end = 46.dp),
            color = Color(0xFFAAAAAA)
        )
        PainterIcon(
            modifier = Modifier.padding(top = 19.dp, bottom = 13.dp),
            painter = painterResource(id = R.drawable.adxwlogo)
        )
        // The subtitle1 style is copied rather than replaced, so the theme's other text attributes
        // are kept and only the size and weight change.
        Text(
            text = detail.introduceTitle,
            style = MaterialTheme.typography.subtitle1.copy(
                fontSize = 17.5.sp,
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier.padding(bottom = 15.dp)
        )
    }
}
