package app.alipay.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object LoginComposables {
    /**
     * The padding argument is ignored; the content is always BindScreen.
     */
    val paddedContent: @Composable (PaddingValues) -> Unit = { BindScreen() }
}
