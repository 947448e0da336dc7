package scaffold

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The root of every Compose screen: the app's Material theme (its green as primary on white)
 * around the screen's content.
 */
@Composable
fun ScreenScaffold(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = Color(0xFF14A767),
            primaryVariant = Color(0xFF0E8A54),
            secondary = Color(0xFF14A767),
            background = Color(0xFFF8F8F8),
            surface = Color.White
        ),
        content = content
    )
}
