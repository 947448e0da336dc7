/*
 * Holds composable content as plain lambda values, so callers can hand them to slots that expect a
 * LazyItemScope receiver, a RowScope receiver or no receiver. The list item delegates to
 * adviceCard, the button content is a fixed acknowledgement label, and the reference-range block
 * stacks a bold header bar above two styled lines of glucose ranges. No state is kept; each lambda
 * reads theme values only when it is composed.
 */
package app.glucose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ruler.ColorPalette

object GlucoseTips {

    /**
     * The LazyItemScope receiver lets this drop straight into a lazy list item slot; it does
     * nothing but call adviceCard.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        adviceCard()
    }

    /**
     * The RowScope receiver matches the content slot of a button.
     */
    val buttonContent: @Composable RowScope.() -> Unit =
        { Text(text = "我知道了") }

    val referenceRangeContent: @Composable () -> Unit = {
        val valueColor = MaterialTheme.colors.primary
        Column {
            // A full-width bar, 54dp tall, on the surface colour; CenterStart keeps the header
            // vertically centred and at the left edge.
            Box(
                modifier = Modifier
                    .height(54.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface), contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = "参考范围",
                    modifier = Modifier.padding(start = 15.dp),
                    style = MaterialTheme.typography.body1,
                    fontWeight = FontWeight.Bold
                )
            }
            Text(text = buildAnnotatedString {
                // The ParagraphStyle sets a 30sp line height for the whole line, and the nested
                // SpanStyles change only the colour, both at 12sp.
                withStyle(style = ParagraphStyle(lineHeight = 30.sp)) {
                    withStyle(
                        style = SpanStyle(
                            color = ColorPalette.shade3, fontSize = 12.sp
                        )
                    ) {
                        append("空腹血糖标准值：")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = valueColor, fontSize = 12.sp
                        )
                    ) {
                        append("3.9 - 6.1mmol/L")
                    }
                }
            }, modifier = Modifier.padding(start = 15.dp, bottom = 8.dp))
            // Built like the fasting line above; only the text and the bottom padding differ, 19dp
            // here against 8dp there, which closes the block.
            Text(text = buildAnnotatedString {
                withStyle(style = ParagraphStyle(lineHeight = 30.sp)) {
                    withStyle(
                        style = SpanStyle(
                            color = ColorPalette.shade3, fontSize = 12.sp
                        )
                    ) {
                        append("餐后2小时血糖标准值：")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = valueColor, fontSize = 12.sp
                        )
                    ) {
                        append("3.9 - 7.8mmol/L")
                    }
                }
            }, modifier = Modifier.padding(start = 15.dp, bottom = 19.dp))
        }
    }


}
