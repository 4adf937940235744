/*
 * Groups Unicode directional-formatting characters and the sixteen variation selectors as char
 * arrays; the selectors are built lazily on first access.
 */
package app.misc2

object BidiChars {
    val VARIATION_SELECTORS : Lazy<CharArray> = lazy(VariationSelectorChars)
    /**
     * Left-to-right and right-to-left isolates; POP_CHARS holds pop directional formatting and pop
     * directional isolate, and MARK_CHARS the right-to-left and left-to-right marks.
     */
    val ISOLATE_CHARS = charArrayOf(0x2066.toChar(), 0x2067.toChar())
    val POP_CHARS = charArrayOf(0x202C.toChar(), 0x2069.toChar())
    val MARK_CHARS = charArrayOf(0x200F.toChar(), 0x200E.toChar())
    val SPACE = ' '

    object VariationSelectorChars : Function0<CharArray> {
        override fun invoke(): CharArray {
            // U+FE00 to U+FE0F
            return (0xFE00..0xFE0F).map { Char(it) }.toCharArray()
        }
    }
}
