package graphics

import androidx.compose.ui.graphics.Color

/**
 * Equality, hash and text of a packed Compose colour held as a long (SwipeRefreshStyle), as
 * Color itself gives them.
 */
object ColorUtil {
    @JvmStatic fun equal(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
    @JvmStatic fun hash(color: Long): Int = Color(color.toULong()).hashCode()
    @JvmStatic fun format(color: Long): String = Color(color.toULong()).toString()
}
