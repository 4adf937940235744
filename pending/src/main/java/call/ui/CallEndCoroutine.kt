/*
 * Watches a stream of call updates and asks the host CallFragment to report a call end with the
 * reason "call_end". It does so only for a callee reject or a call cancel and ignores every other
 * type.
 */
package call.ui

import app.event.VideoCallInfo
import com.live.darling.libs.event.model.call.VideoCallType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallEndCoroutine(
    private val flow: Flow<VideoCallInfo>,
    private val host: CallFragment
) {
    /**
     * Suspends for as long as the flow keeps emitting. Each call creates a fresh collector bound
     * to the same host.
     */
    suspend fun collect() {
        flow.collect(CallEndCollector(host))
    }

    class CallEndCollector(private val host: CallFragment) : FlowCollector<VideoCallInfo> {
        override suspend fun emit(value: VideoCallInfo) {
            when (value.type) {
                VideoCallType.VIDEO_CALL_TYPE_CALLED_REJECT,
                VideoCallType.VIDEO_CALL_TYPE_CALL_CANCEL -> host.reportCallEnd("call_end")
                else -> {}
            }
        }
    }
}
