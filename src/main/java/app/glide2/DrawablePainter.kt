/*
 * Wraps an arbitrary Drawable as a Compose Painter. When the drawable invalidates itself,
 * DrawableInvalidator bumps the two state holders here. onDraw reads the tick, so each bump
 * redraws the painter, and intrinsicSize reads the size state. The RememberObserver callbacks
 * attach the callback, show the drawable and start its animation. onForgotten and onAbandoned undo
 * those steps in reverse order. Alpha, colour filter and layout direction are forwarded to the
 * drawable.
 */
package app.glide2

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/** Paints any other Drawable; an animated one redraws through [DrawableInvalidator] and runs while remembered. */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * The tick's value carries no meaning; it only has to change and be read in onDraw.
     */
    val invalidateTick = mutableIntStateOf(0)
    /**
     * Starts as the drawable's size now. It is Size.Unspecified when either intrinsic side is
     * negative.
     */
    val drawableSize = mutableStateOf(DrawablePainters.intrinsicSize(drawable))
    private val callback = DrawableInvalidator(this)

    /**
     * The bounds start at the intrinsic size only when both sides are real. onDraw resets them to
     * the draw area anyway.
     */
    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * The callback is set before start(), so the first frame of an animation already reaches
     * DrawableInvalidator.
     */
    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    /**
     * The animation stops before the callback is cleared, so a frame that is already scheduled can
     * still be removed through the handler.
     */
    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() = onForgotten()

    /**
     * The alpha fraction is scaled to 0..255 and clamped, e.g. 0.5 gives 127.5, which rounds to
     * 128.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    /**
     * Returns the drawable's own answer, which tells whether the direction change altered how it
     * looks.
     */
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean =
        drawable.setLayoutDirection(if (layoutDirection == LayoutDirection.Ltr) 0 else 1)

    override val intrinsicSize: Size
        get() = drawableSize.value

    override fun DrawScope.onDraw() {
        // Reading the tick makes each invalidation of the drawable redraw this painter.
        invalidateTick.intValue
        // The bounds follow the rounded draw size on each frame, e.g. 100.4 by 50.6 draws at 100
        // by 51.
        drawIntoCanvas { canvas ->
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            // restore sits in finally, so the canvas state comes back even when draw throws.
            canvas.save()
            try {
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }
}
