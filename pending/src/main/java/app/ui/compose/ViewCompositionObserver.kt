/*
 * Connects a Recomposer to a view's lifecycle. On create, a coroutine applies the current
 * animation scale to the composition host and keeps it updated while recomposer.N() runs. When
 * that returns or fails, the scale collector is cancelled and this observer is passed to
 * source.lifecycle.c. On start, the frame clock latch is opened and its waiters are resumed before
 * recomposer.M(). Stop and destroy call F and A.
 */
package app.ui.compose

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.compose.util.FrameClockHolder
import app.coroutines.CallHandle
import kotlinx.coroutines.launch
import app.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart

internal class ViewCompositionObserver(
    private val scope: CoroutineScope,
    private val frameState: FrameClockHolder?,
    private val recomposer: Recomposer,
    private val compositionRef: Ref.ObjectRef<GameGuideExposeRequest?>,
    private val view: View
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                // UNDISPATCHED starts the body on the calling thread, so the first setScale
                // happens before this callback returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    var scaleJob: CallHandle? = null
                    try {
                        val wrapper = compositionRef.element
                        if (wrapper != null) {
                            val scale = GetRoomStateResponse.animationScale(view.context.applicationContext)
                            wrapper.host.setScale(scale.value)
                            // A child coroutine pushes each later scale value to the host until it
                            // is cancelled in finally.
                            scaleJob = this.launch {
                                scale.collect { wrapper.host.setScale(it) }
                            }
                        }
                        recomposer.N()
                    } finally {
                        scaleJob?.cancel(null)
                        source.lifecycle.c(this@ViewCompositionObserver)
                    }
                }
            }
            Lifecycle.Event.ON_START -> {
                val clock = frameState
                if (clock != null) {
                    // Open the latch and resume every continuation waiting on it
                    val latch = clock.latch
                    // If the latch is already open, nothing happens. Otherwise the waiter list is
                    // swapped with the spare list, the old list is drained and cleared, and it
                    // becomes the empty spare. For example, two waiters are each resumed with
                    // Unit.
                    synchronized(latch.lock) {
                        if (!latch.isOpen()) {
                            val awaiters = latch.awaiters
                            latch.awaiters = latch.spareList
                            latch.spareList = awaiters
                            latch.opened = true
                            for (i in 0 until awaiters.size) {
                                awaiters[i].resumeWith(Result.success(Unit))
                            }
                            awaiters.clear()
                        }
                    }
                }
                // M is called on every start, even when frameState is null.
                recomposer.M()
            }
            Lifecycle.Event.ON_STOP -> {
                recomposer.F()
            }
            Lifecycle.Event.ON_DESTROY -> {
                recomposer.A()
            }
            else -> {
                // Do nothing
            }
        }
    }
}
