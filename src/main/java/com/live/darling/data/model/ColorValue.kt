/*
 * Wraps an ARGB colour in a Long and can be built only through parseColorValue, because the
 * constructor is private. The parser strips a "#" or "0x" prefix and adds an opaque alpha to
 * six-digit input. It then reads the rest as hex, and any other shape gives null. intValue drops
 * the alpha byte again.
 */
package com.live.darling.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 颜色类型, 使用[Long]保存, 兼容无透明度的颜色值和有透明度的颜色值
 */
@JvmInline
@Parcelize
value class ColorValue private constructor(val value: Long) : Parcelable {

    /**
     * 直接获取RGB颜色
     */
    val intValue get() = (value and 0xFFFFFF).toInt()

    companion object {
        // 以# 开始
        private const val COLOR_STRING_START_CHAR = "#"

        //以0x 开始
        private const val COLOR_HEX_START_CHAR = "0x"

        // These are the digit counts accepted after the prefix: RRGGBB or AARRGGBB.
        private const val LENGTH_NO_ALPHA = 6
        private const val LENGTH_WITH_ALPHA = 8

        /**
         * 将ARGB的RRGGBB格式的字符串转换成 ColorValue
         */
        @JvmName("parseColorValue")
        fun parseColorValue(hexString: String?): ColorValue? {
            if (hexString == null) {
                return null
            }
            // matchOn checks the prefix and the total length together, so "#12AB34" yields
            // "12AB34" while "#123" yields null.
            val hex0kx = when {
                hexString.matchOn(COLOR_STRING_START_CHAR) -> hexString.substring(1)
                hexString.matchOn(COLOR_HEX_START_CHAR) -> hexString.substring(2)
                else -> null
            }
            val hexColor = when {
                hex0kx.isNullOrEmpty() -> null
                // Six digits get an opaque FF alpha: "12AB34" becomes "FF12AB34", which is
                // 0xFF12AB34.
                hex0kx.length == LENGTH_NO_ALPHA -> "FF$hex0kx"
                hex0kx.length == LENGTH_WITH_ALPHA -> hex0kx
                else -> null
            }
            // Non-hex characters make this null, and eight hex digits always fit in a Long without
            // reaching the sign bit.
            val color = hexColor?.toLongOrNull(16)
            return color?.let { ColorValue(it) }
        }

        // The prefix test is case-sensitive, so "0X12AB34" is rejected.
        private fun String.matchOn(prefix: String) = when {
            !startsWith(prefix) -> false
            length == prefix.length + LENGTH_NO_ALPHA || length == prefix.length + LENGTH_WITH_ALPHA -> true
            else -> false
        }
    }
}
