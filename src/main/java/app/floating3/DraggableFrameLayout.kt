/*
 * A FrameLayout used as a floating window. When dragging is enabled and a WindowDragState is set,
 * it moves itself by updating its window layout params as the finger moves. On release or cancel
 * it animates in 200 ms to the nearer left or right edge. All touches pass to the children when
 * dragging is off, and so do touches during a snap animation. After a drag passes the touch slop,
 * the children get one cancel event, and every later event up to the next down is consumed.
 */
package app.floating3

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.overlay.WindowDragState
import com.google.android.gms.internal.measurement.i4
import kotlin.math.abs

open class DraggableFrameLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    val statusBarHeight by lazy {
        i4.n(resources)
    }

    var dragInfo: WindowDragState? = null

    var dragEnabled: Boolean = false

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // 只有拖动功能开启时才会处理，否则透传
        if (!dragEnabled) {
            return super.dispatchTouchEvent(event)
        }
        val dragInfo = dragInfo ?: return super.dispatchTouchEvent(event)

        // 如果当前在播放动画，则忽略 touch 事件
        if (dragInfo.animation != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                dragInfo.move = false
            }
            dragInfo.pressPoint.set(event.rawX, event.rawY)
            return super.dispatchTouchEvent(event)
        }
        val action = event.action
        val pressPoint  = dragInfo.pressPoint

        when {
            action == MotionEvent.ACTION_DOWN -> {
                // 按下事件
                dragInfo.move = false
                pressPoint.set(event.rawX, event.rawY)
            }

            event.action == MotionEvent.ACTION_MOVE -> {
                // 移动事件
                val touchSlop =
                    ViewConfiguration.get(context).scaledTouchSlop
                // Each delta is measured from the previous handled event, because pressPoint is
                // reset after every move; for example, a press at rawX 100 and a move to 130 give
                // x = 30.
                val x = event.rawX - pressPoint.x
                val y = event.rawY - pressPoint.y
                // 检测是否有移动
                if (!dragInfo.move) {
                    if (abs(x) > touchSlop || abs(y) > touchSlop) {
                        dragInfo.move = true
                        // Children get one ACTION_CANCEL copy, so a press they had started is
                        // dropped once the drag begins.
                        val cancelEvent = MotionEvent.obtain(event)
                        cancelEvent.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(cancelEvent)
                        cancelEvent.recycle()
                    }
                }
                // 如果拖动已经开始
                if (dragInfo.move) {
                    val params = dragInfo.params
                    // 非 START 对齐时，x 方向取反
                    var xPos = params.x + if ((params.gravity and Gravity.START) == Gravity.START) x else -x
                    // 非 TOP 对齐时，y 方向取反
                    var yPos = params.y + if ((params.gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) y else -y

                    // 限制在屏幕范围内
                    when {
                        // Keeps the window inside 0..maxW-width; for example, maxW 1080, width 200
                        // and xPos 950 give 880.
                        xPos < 0f -> xPos = 0f
                        xPos + measuredWidth > dragInfo.maxW -> xPos = (dragInfo.maxW - measuredWidth).toFloat()
                    }

                    when {
                        yPos < 0f -> yPos = 0f
                        yPos + measuredHeight > dragInfo.maxH -> yPos = (dragInfo.maxH - measuredHeight).toFloat()
                    }

                    // 移动悬浮窗
                    params.x = xPos.toInt()
                    params.y = yPos.toInt()
                    dragInfo.manager.updateViewLayout(this, params)
                    // The press point is reset so the next delta is incremental.
                    pressPoint.set(event.rawX, event.rawY)

                    // 回调
                    dragInfo.positionCallback?.invoke(params.x, params.y)
                }
            }

            // A snap runs on every release, including a tap with no drag.
            event.action == MotionEvent.ACTION_UP -> {
                // 结束事件
                snapToEdge(this, dragInfo)
            }

            event.action == MotionEvent.ACTION_CANCEL -> {
                // 取消事件
                snapToEdge(this, dragInfo)
            }
        }


        // 如果是移动事件都不给子 View 处理
        return if (dragInfo.move) {
            true
        } else {
            super.dispatchTouchEvent(event)
        }


    }

    companion object {
        // 吸附到最近的左右边缘
        @JvmStatic
        fun snapToEdge(view: View, dragInfo: WindowDragState) {
            val params = dragInfo.params
            val startPosition = params.x

            var endPosition = dragInfo.maxW
            val renderedValue = view.measuredWidth / 2 + startPosition
            if (renderedValue > endPosition / 2) {
                endPosition -= view.measuredWidth
            } else {
                endPosition = 0
            }
            ValueAnimator.ofInt(startPosition, endPosition).apply {
                duration = 200
                // Each animated value goes to OverlayPositionListener together with the view and
                // drag state.
                addUpdateListener(OverlayPositionListener(view, dragInfo))
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        dragInfo.animation = null
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
                // While this stays set, dispatchTouchEvent skips drag handling; onAnimationEnd
                // clears it.
                dragInfo.animation = this
            }
        }
    }

}
