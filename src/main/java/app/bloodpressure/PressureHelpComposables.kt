/*
 * Holds three ready-made Compose lambdas for a blood pressure help screen. One renders a
 * PlaceholderCard as a lazy list item, one supplies a button row's text, and one draws a titled
 * block of systolic and diastolic reference ranges. They share no state, and each reads theme
 * values only when invoked inside composition.
 */
package app.bloodpressure

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torberia.ar.R

object PressureHelpComposables {
    /**
     * The LazyItemScope receiver lets this lambda be passed wherever a lazy list's item content is
     * expected.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        PlaceholderCard()
    }

    val buttonContent: @Composable RowScope.() -> Unit = {
        Text("我知道了")
    }

    /**
     * Both colors are read here, at the lambda's top, because colorResource and
     * MaterialTheme.colors are composable calls, and the buildAnnotatedString builders below are
     * not composable, so they can only use these captured values.
     */
    val rangeContent: @Composable () -> Unit = {
        val labelColor = colorResource(R.color.color_666666)
        val valueColor = MaterialTheme.colors.primary
        Column {
            // A fixed 54 dp header bar on the surface color, where CenterStart centres the title
            // vertically and the 15 dp start padding lines it up with the rows below.
            Box(
                modifier = Modifier
                    .height(54.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = "参考范围",
                    modifier = Modifier.padding(
                        start = 15.dp
                    ),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1
                )
            }

            Text(
                text = buildAnnotatedString {
                    // The ParagraphStyle wraps both spans so the label and the value share one 30
                    // sp line height, which leaves extra space around the 12 sp text.
                    withStyle(
                        style = ParagraphStyle(lineHeight = 30.sp)
                    ) {
                        withStyle(
                            style = SpanStyle(
                                color = labelColor,
                                fontSize = 12.sp
                            )
                        ) {
                            append("收缩压标准值：")
                        }
                        // The value span differs from the label only in color, so "90~139mmHg"
                        // appears in the theme primary after the grey label.
                        withStyle(
                            style = SpanStyle(
                                color = valueColor,
                                fontSize = 12.sp
                            )
                        ) {
                            append("90~139mmHg")
                        }
                    }
                },
                modifier = Modifier.padding(
                    start = 15.dp,
                    bottom = 8.dp
                )
            )
            // This row follows the systolic row's structure; only the text and the larger 19 dp
            // bottom padding differ, which spaces the end of the block from what follows.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = ParagraphStyle(lineHeight = 30.sp)
                    ) {
                        withStyle(
                            style = SpanStyle(
                                color = labelColor,
                                fontSize = 12.sp
                            )
                        ) {
                            append("舒张压标准值：")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = valueColor,
                                fontSize = 12.sp
                            )
                        ) {
                            append("60~89mmHg")
                        }
                    }
                },
                modifier = Modifier.padding(
                    start = 15.dp,
                    bottom = 19.dp
                )
            )
        }

    }
}
