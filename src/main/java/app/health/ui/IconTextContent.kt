/*
 * Composable content that draws an icon from a drawable resource and a medium-weight caption text;
 * placement comes from the layout ids.
 */
package app.health.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.ruler.PainterIcon

class IconTextContent(val iconRes: Int, val text: String) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The "icon" layoutId must match the id that ConstraintSetBuilder creates, or this child
        // gets no constraints.
        PainterIcon(
            modifier = Modifier.layoutId("icon"),
            painter = painterResource(iconRes),
        )

        // The "text" layoutId pairs with the "text" reference in ConstraintSetBuilder.
        Text(
            text = text,
            modifier = Modifier.layoutId("text"),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.caption,
        )
    }

}
