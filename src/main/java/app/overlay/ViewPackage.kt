/*
 * Groups the state of one WindowManager view: its layout params, maxW and maxH, mutable move flag,
 * press point, current animation and optional position callback.
 */
package app.overlay

import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.WindowManager
data class ViewPackage(
    val manager: WindowManager,
    val observer: androidx.lifecycle.LifecycleObserver,
    val params: WindowManager.LayoutParams,
    val maxW: Int,
    val maxH: Int,
    var move: Boolean = false,
    val pressPoint: PointF = PointF(),
    var animation: ValueAnimator? = null,
    val positionCallback: ((x: Int, y: Int) -> Unit)?
)
