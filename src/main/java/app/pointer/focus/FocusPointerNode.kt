/*
 * Pointer node that watches each stylus or eraser gesture and can take it over. It consumes the
 * rest of the gesture once the pen moves beyond the handwriting slop before the long-press
 * timeout, provided isTapEnabled returns true. The suspending handler is delegated in init and fed
 * by onPointerEvent. A focus flag, together with whether the first down lands inside the node's
 * size, decides whether the gesture is read in the Initial or Main pass.
 */
package app.pointer.focus

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize

public open class FocusPointerNode(
    public var isTapEnabled: () -> Boolean
) : DelegatingNode(), FocusEventModifierNode, PointerInputModifierNode {

    private val pointerHandler = SuspendingPointerInputModifierNode {
        awaitEachGesture {
            // 等待第一个down事件
            val firstDown = awaitFirstDown(pass = PointerEventPass.Initial)
            // 只处理手写笔和橡皮擦输入
            if (firstDown.type != PointerType.Stylus && firstDown.type != PointerType.Eraser) {
                return@awaitEachGesture
            }
            // 刚才的事件是否落在当前节点范围内
            val touchInside = this.size.let { size ->
                firstDown.position.x in 0f ..< size.width.toFloat() &&
                        firstDown.position.y in 0f ..< size.height.toFloat()
            }

            // 选择监听的事件阶段
            val currentPass = PointerEventPass.Initial.takeIf {
                // Initial lets this node see events before its children when focused or hit
                // directly. Otherwise Main lets inner handlers consume first, and a consumed
                // change ends the wait.
                focused || touchInside
            } ?: PointerEventPass.Main
            // This stays null when the pointer lifts, is consumed elsewhere or reaches the
            // long-press timeout, so nothing is consumed in those cases.
            var slopExceeded: PointerInputChange? = null
            do {
                val event = awaitPointerEvent(currentPass)
                // 这里只处理 down 事件，不处理 up 事件！！！
                // 未被消耗、同一指针且被按下的事件
                val change = event.changes.firstOrNull {
                    !it.isConsumed && it.id == firstDown.id && it.pressed
                } ?: break
                // 超过长按时间则不再等待
                if (change.uptimeMillis - firstDown.uptimeMillis >= viewConfiguration.longPressTimeoutMillis) break
                // 移动距离超过手写阈值
                if ((change.position - firstDown.position).getDistance() > viewConfiguration.handwritingSlop) {
                    slopExceeded = change
                    break
                }
            } while (true)

            // isTapEnabled is read only here, after the slop is crossed, so its value at that
            // moment decides whether the gesture is taken over.
            if (slopExceeded != null && isTapEnabled()) {
                slopExceeded.consume()
                // 之后同一指针的事件全部消耗
                while (true) {
                    // The Initial pass is always used here, so this node consumes before others
                    // see the events. The loop ends when the pointer lifts or its change is
                    // already consumed.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    val change = event.changes.firstOrNull {
                        !it.isConsumed && it.id == firstDown.id && it.pressed
                    } ?: break
                    change.consume()
                }
            }
        }
    }


    /**
     * 用于记录焦点状态
     */
    private var focused = false


    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    ) {
        pointerHandler.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onCancelPointerInput() {
        pointerHandler.onCancelPointerInput()
    }

    /**
     * Slop and timeout come from these settings, so the running gesture is cancelled and later
     * gestures read the new values.
     */
    override fun onDensityChange() {
        onCancelPointerInput()
    }

    override fun onViewConfigurationChange() {
        onCancelPointerInput()
    }

    /**
     * Only isFocused is kept, and it is read once at the start of each gesture.
     */
    override fun onFocusEvent(focusState: FocusState) {
        focused = focusState.isFocused
    }

    /**
     * Delegating attaches the suspending handler to this node's lifecycle; onPointerEvent and
     * onCancelPointerInput forward to it.
     */
    init {
        delegate(pointerHandler)
    }
}
