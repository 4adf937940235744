package analytics

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Conversions between dp and pixels with the display's density. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun toDp(px: Number): Dp = (px.toFloat() / Resources.getSystem().displayMetrics.density).dp
}
