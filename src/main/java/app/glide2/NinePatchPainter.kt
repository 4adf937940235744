/*
 * Paints a NinePatchDrawable in Compose by resizing its bounds to the draw area each frame, so the
 * patch stretches instead of scaling. Alpha, colour filter and layout direction are pushed onto
 * the drawable itself, and each apply method returns true so Compose adds nothing of its own.
 */
package app.glide2

import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class NinePatchPainter(val drawable: NinePatchDrawable) : Painter() {
    val padding = Rect()

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Gives the drawable its intrinsic bounds before the first draw; skipped when a
            // dimension is negative (no intrinsic size).
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        drawable.getPadding(padding)
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha 0..1 becomes 0..255: 0.5 gives 128 (127.5 rounded), and out-of-range
        // values are clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // These are Android's LTR (0) and RTL (1) layout direction constants.
        drawable.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> 0
            LayoutDirection.Rtl -> 1
        }
        return true
    }

    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        // Bounds follow the current draw size so the stretchable regions fill it.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        drawIntoCanvas { canvas ->
            canvas.save()
            try {
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun toString() = "NinePatchPainter@${hashCode()}(drawable=$drawable, size=${DrawablePainters.intrinsicSize(drawable)})"
}
