package app.alipay.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object LoginComposables {
    /**
     * The padding argument is ignored; the content is always BindScreenContent.
     */
    val paddedContent: @Composable (PaddingValues) -> Unit = { BindScreenContent() }
}
