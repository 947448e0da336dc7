/*
 * Holds the composable lambdas that wire the screen together. sampleContent renders the phone
 * input screen, and that screen takes its top bar and body from titleContent and scaffoldContent
 * here.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ruler.TopAppBar
import scaffold.ScreenScaffold

object ScreenContents {
    val sampleContent: @Composable () -> Unit = { PhoneInputScreen.Preview() }
    /**
     * Shows the same sample content inside ScreenScaffold.
     */
    val switchContent: @Composable () -> Unit = { ScreenScaffold(content = sampleContent) }
    val titleContent: @Composable () -> Unit = {
        TopAppBar(title = "修改手机号") {
            // no back action
        }
    }

    /**
     * The inner padding the Scaffold passes in is not applied to the column.
     */
    val scaffoldContent: @Composable (PaddingValues) -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            PhoneInputScreen.PhoneInput()
        }
    }
}
