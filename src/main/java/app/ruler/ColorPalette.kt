/*
 * Holds fixed Compose colors in a companion object, with several names and functions aliasing the
 * same few values.
 */
package app.ruler

import androidx.compose.ui.graphics.Color

class ColorPalette {

    // 定义多个Color实例作为静态变量
    companion object {

        val shade1 = Color(0xFF999999)
        val shade2 = Color(0xFF333333)
        val shade3 = Color(0xFF666666)
        val shade4 = Color(0xFFEEEEEE)
        val shade5 = Color(0xFFEB4A42)
        val shade6 = Color(0xFFCCCCCC)

        val White = Color(0xFFFFFFFF)

        val transparent = Color(0x00000000)

        /**
         * These aliases share the same values, so editing shade1 also changes s999999, textGray
         * and all three color functions.
         */
        val s999999 = shade1
        val s666666 = shade3
        val s9A9A9A = Color(0xFF9A9A9A)
        val textGray = shade1
        val contentColor = White
        val backgroundColor = transparent
        fun textColor() = shade1
        fun arrowColor() = shade1
        fun labelColor() = shade1
    }
}
