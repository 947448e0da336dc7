/*
 * Composable app bars built on the Material TopAppBar: one configurable bar with a back icon
 * button in the navigation slot, plus four thin wrappers that pass a title and back handler and
 * keep every other default.
 */
package app.ruler

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar as MaterialTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torberia.ar.R

/** The screens' app bar: a title, a back arrow that calls onClick, and an optional actions slot. */
@Composable
fun TopAppBar(
    title: String,
    @DrawableRes leftImage: Int = R.drawable.ic_left_arrow,
    contentColor: Color = ColorPalette.shade2,
    backgroundColor: Color = ColorPalette.White,
    elevation: Dp = 0.dp,
    actions: @Composable RowScope.() -> Unit = {},
    onClick: () -> Unit
) {
    MaterialTopAppBar(
        title = { Text(title, fontSize = 17.sp, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = onClick) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it with
                // contentColor; contentDescription gives screen readers a label.
                Icon(painterResource(leftImage), contentDescription = "back", tint = Color.Unspecified)
            }
        },
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    )
}

/**
 * topAppBar, TitleBar and AppTopAppBar give the same bar; MyAppBar differs only in forwarding its
 * actions slot.
 */
@Composable
fun topAppBar(name: String, onBack: () -> Unit) = TopAppBar(name, onClick = onBack)

@Composable
fun MyAppBar(title: String, actionButton: @Composable RowScope.() -> Unit = {}, onBack: () -> Unit) =
    TopAppBar(title, actions = actionButton, onClick = onBack)

@Composable
fun TitleBar(title: String, onBackClick: () -> Unit) = TopAppBar(title, onClick = onBackClick)

@Composable
fun AppTopAppBar(title: String, onNavigateBack: () -> Unit) = TopAppBar(title, onClick = onNavigateBack)
