package app.overlay

import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.WindowManager
import androidx.lifecycle.LifecycleObserver

/**
 * The drag state of one overlay window: its window manager and layout params, the screen bounds it
 * stays in, the observer that removes it with its activity, and the gesture in progress (press
 * point, whether it moved, the snap animation).
 */
class WindowDragState(
    @JvmField val manager: WindowManager,
    @JvmField val observer: LifecycleObserver,
    @JvmField val params: WindowManager.LayoutParams,
    @JvmField val maxW: Int,
    @JvmField val maxH: Int,
    @JvmField val positionCallback: ((Int, Int) -> Unit)?,
) {
    @JvmField
    val pressPoint = PointF()

    @JvmField
    var move = false

    @JvmField
    var animation: ValueAnimator? = null
}
