/*
 * When invoked, tells the host's call view model that the call ended as a callee reject, with
 * reason PRECALL_CALLEE_HANG_UP.
 */
package call.ui

import app.call.coroutine.CallEndedEvent
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.libs.event.model.call.VideoCallType

class RejectCallLambda(private val host: CallFragment) : () -> Unit {
    override fun invoke() {
        host.callViewModel.dispatchEvent(
            CallEndedEvent(VideoCallType.VIDEO_CALL_TYPE_CALLED_REJECT, CallEndReason.PRECALL_CALLEE_HANG_UP)
        )
    }
}
