/*
 * Polls the call API every five seconds with the engine's session and call details, and emits each
 * successful Long result as CallDurationState.
 */
package app.call.coroutine

import com.dalrarel.live.call.viewmodel.CallViewModel
import com.live.darling.data.model.SuccessResponseResult
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay

/**
 * 同步通话场景数据
 */
class CallSceneSyncTask(
    private val viewModel: CallViewModel
) {
    suspend fun run() {
        val engine = viewModel.getEngine()

        if (engine != null) {
            // peerUser is asserted non-null, so a missing peer throws here.
            val result = viewModel.callApi.requestCallId(
                engine.sid, engine.callScene,
                engine.peerUser!!.uid, engine.callstartTime
            )

            if (result is SuccessResponseResult<Long>) {
                viewModel.emitState(CallDurationState(result.value))
            }
        }
        delay(5000)
        // Schedules the next cycle as a new coroutine and stores its handle in previewJob.
        viewModel.previewJob = viewModel.launchWithContext(EmptyCoroutineContext) {
            run()
        }
    }
}
