/*
 * Passes each value from the engine's start-call callback to the view model as CallStartedState.
 */
package app.call.coroutine

import com.dalrarel.live.call.viewmodel.CallViewModel

/**
 * 注册引擎回调，将回传的数值作为状态发出
 */
class CallEndObserverTask(
    private val viewModel: CallViewModel
) {
    suspend fun run() {
        val engine = viewModel.getEngine()
        // A null engine means no callback is registered.
        engine?.startCall {
            viewModel.emitState(CallStartedState(it))
        }
    }
}
