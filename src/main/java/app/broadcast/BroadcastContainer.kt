/*
 * Stacks two views at full width in one frame and routes a finish from either of them to a single
 * onFinish callback. It also holds the listener list, current config and dismissed flag used by
 * the other broadcast classes.
 */
package app.broadcast

import android.content.Context
import android.widget.FrameLayout
import java.util.concurrent.CopyOnWriteArrayList

class BroadcastContainer(
    context: Context
) : FrameLayout(context) {

    val innerView = CoinBarFragment(context)
    /**
     * The copy-on-write list lets the forwarders iterate while listeners are added or removed.
     */
    val listeners = CopyOnWriteArrayList<Function1<BaseBroadcastConfig, Unit>>()

    val outerView = UnreadBadgeView(context)

    var currentConfig: BaseBroadcastConfig? = null

    var dismissed = false

    var onFinish: (() -> Unit)? = null

    init {
        // onFinish is read when the callback fires, so assigning it after construction still takes
        // effect.
        innerView.setOnFinishCallback {
            onFinish?.invoke()
        }
        addView(innerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        outerView.setOnFinishCallback {
            onFinish?.invoke()
        }
        addView(outerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
