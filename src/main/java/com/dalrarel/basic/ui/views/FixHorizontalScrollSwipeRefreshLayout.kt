/*
 * A swipe refresh layout that stops intercepting a gesture once it moves mostly sideways, so
 * horizontally scrolling children keep it. ACTION_DOWN records the start point and clears the
 * flag. Each move compares the distance travelled on both axes, and after one horizontal move the
 * flag keeps every later move of that gesture un-intercepted until up or cancel resets it.
 */
package com.dalrarel.basic.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

internal class FixHorizontalScrollSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    private val mTouchSlopLazy = lazy {
        // Half the system touch slop (shr 1), so sideways movement is detected sooner; for
        // example, a slop of 16 px gives 8 px.
        ViewConfiguration.get(context).scaledTouchSlop shr 1
    }

    private val mTouchSlop
        get() = mTouchSlopLazy.value

    private var horizontalScrollDetected = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                downX = ev.x
                horizontalScrollDetected = false // 重置水平滑动检测标志位
            }

            MotionEvent.ACTION_MOVE -> {
                if (horizontalScrollDetected) {
                    return false // 水平滑动检测到，不拦截事件
                }
                val moveY = ev.y
                val moveX = ev.x
                val offsetX = abs(moveX - downX)
                val offsetY = abs(moveY - downY)

                // 当 X 轴位移大于触摸阈值且大于 Y 轴位移时，则不拦截事件，交给子控件处理
                if ((offsetX > mTouchSlop) && (offsetX > offsetY)) {
                    horizontalScrollDetected = true // 检测到水平滑动

                    // 检测到水平滑动，不拦截事件
                    return false
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                horizontalScrollDetected = false // 重置水平滑动检测标志位
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
