/*
 * Bridges an animated Drawable to its DrawablePainter: invalidations bump the tick and refresh the
 * size, and frame scheduling goes through the shared main handler.
 */
package app.glide2

import android.graphics.drawable.Drawable

/**
 * Forwards a drawable's callbacks to its owning DrawablePainter and the main handler.
 */
class DrawableInvalidator(val owner: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        // Incrementing changes the state even when the size stays the same.
        owner.invalidateTick.intValue = owner.invalidateTick.intValue + 1
        owner.drawableSize.value = DrawablePainters.intrinsicSize(owner.drawable)
    }

    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, `when`: Long) {
        DrawablePainters.mainHandler.value.postAtTime(runnable, `when`)
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        DrawablePainters.mainHandler.value.removeCallbacks(runnable)
    }
}
