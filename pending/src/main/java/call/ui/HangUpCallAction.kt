package call.ui

import calling.CallManager
import com.live.darling.data.model.call.CallEndReason

object HangUpCallAction : Function0<Unit> {
    override fun invoke() {
        // Always ends with PRECALL_CALLING_HANG_UP, whatever the current call state.
        CallManager.endCall(CallEndReason.PRECALL_CALLING_HANG_UP)
    }
}
