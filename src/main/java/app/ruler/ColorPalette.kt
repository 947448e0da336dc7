package app.ruler

import androidx.compose.ui.graphics.Color

class ColorPalette {

    // 定义多个Color实例作为静态变量
    companion object {

        /**
         * The leading 0xFF byte is alpha, so these colours are fully opaque.
         */
        val Shade1 = Color(0xFF999999)
        val Shade2 = Color(0xFF333333)
        val Shade3 = Color(0xFF666666)
        val Shade4 = Color(0xFFEEEEEE)
        val Shade5 = Color(0xFFEB4A42)
        val Shade6 = Color(0xFFCCCCCC)

        val White = Color(0xFFFFFFFF)

        val Transparent = Color(0x00000000)

    }
}
