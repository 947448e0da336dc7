package app.ruler

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material.TopAppBar as MaterialTopAppBar

/** The title bar of a Compose screen: a back arrow that calls onBack, and the title. */
@Composable
fun TopAppBar(title: String, onBack: () -> Unit) {
    MaterialTopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "返回")
            }
        },
        backgroundColor = Color.White,
        contentColor = Color(0xFF333333)
    )
}
