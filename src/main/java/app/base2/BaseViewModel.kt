/*
 * Routes view events and states through shared flows. dispatchEvent emits into eventFlow, and a
 * collector launched at construction hands each event to handleEvent through EventForwarder.
 * emitState emits into stateFlow, where StateNotifier calls every entry in stateListeners. Toast
 * side effects go through a channel that the UI is expected to receive from.
 */
package app.base2

import androidx.compose.material3.o0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseViewModel<I : ViewEvent, S : BaseViewState> : androidx.lifecycle.ViewModel() {

    /**
     * With no replay or buffer, a value emitted while no collector is subscribed is dropped.
     */
    val eventFlow = MutableSharedFlow<I>()
    val stateFlow = MutableSharedFlow<S>()
    /**
     * A rendezvous channel, so each send suspends until a receiver takes the value.
     */
    val sideEffects = Channel<Any>()
    val stateListeners = ArrayList<(S) -> Unit>()

    init {
        o0_2.r2(this).launch {
            eventFlow.collect(EventForwarder(this@BaseViewModel))
        }
        o0_2.r2(this).launch {
            stateFlow.collect(StateNotifier(this@BaseViewModel))
        }
    }

    abstract fun handleEvent(event: I)

    fun dispatchEvent(event: I) {
        o0_2.r2(this).launch {
            // onDispatch runs before the event reaches handleEvent.
            event.onDispatch()
            eventFlow.emit(event)
        }
    }

    open fun emitState(state: S) {
        o0_2.r2(this).launch {
            stateFlow.emit(state)
        }
    }

    fun sendIdAction(id: Int): Job {
        return sendAction(ToastState(stringId = id))
    }

    fun sendTextAction(text: String): Job {
        return sendAction(ToastState(toast = text))
    }

    fun sendAction(toastState: ToastState): Job {
        return o0_2.r2(this).launch {
            if (toastState.stringId != null) {
                // When both fields are set, stringId wins and the toast text is dropped.
                sideEffects.send(ToastState(stringId = toastState.stringId))
            } else {
                sideEffects.send(ToastState(toast = toastState.toast))
            }
        }
    }

    fun launchWithContext(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // The given context is combined with the scope's own context for this launch.
        return o0_2.r2(this).launch(context) { block() }
    }
}
