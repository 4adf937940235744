/*
 * Maps a Drawable to the Painter that shows it. Bitmaps, colours and nine-patches get specialised
 * painters, and everything else goes to DrawablePainter. The shared main-thread Handler serves
 * drawable scheduling and Glide clearing.
 */
package app.glide2

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** Turns a Drawable into the Painter that shows it. */
object DrawablePainters {
    /**
     * Built on first access without synchronisation.
     */
    @JvmField
    val mainHandler: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    /** The drawable's intrinsic size; Unspecified when it has none. */
    @JvmStatic
    fun intrinsicSize(drawable: Drawable?): Size =
        if (drawable == null || drawable.intrinsicWidth < 0 || drawable.intrinsicHeight < 0) Size.Unspecified
        else Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())

    /**
     * The order matters: each specific drawable type is matched before the general fallback.
     */
    @JvmStatic
    fun asPainter(drawable: Drawable?): Painter = when (drawable) {
        // A null drawable maps to the one shared EmptyPainter. The fallback mutates the drawable
        // so that alpha and filter changes do not reach other drawables sharing its constant
        // state.
        null -> EmptyPainter
        is BitmapDrawable -> BitmapPainter(drawable.bitmap.asImageBitmap())
        is ColorDrawable -> ColorPainter(Color(drawable.color))
        is NinePatchDrawable -> NinePatchPainter(drawable)
        else -> DrawablePainter(drawable.mutate())
    }
}
