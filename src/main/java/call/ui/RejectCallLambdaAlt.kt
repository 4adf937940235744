/*
 * When invoked, sends the same event as RejectCallLambda: a callee-reject call end with reason
 * PRECALL_CALLEE_HANG_UP to the host's view model.
 */
package call.ui

import app.call.coroutine.CallEndedEvent
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.libs.event.model.call.VideoCallType

class RejectCallLambdaAlt(private val host: CallFragment) : () -> Unit {
    override fun invoke() {
        host.callViewModel.dispatchEvent(
            CallEndedEvent(VideoCallType.VIDEO_CALL_TYPE_CALLED_REJECT, CallEndReason.PRECALL_CALLEE_HANG_UP)
        )
    }
}
