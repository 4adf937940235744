/*
 * Ends the call with PRECALL_CALLING_HANG_UP, the same reason CallStateFlowCollector gives a
 * waiting-state CALL_CANCEL.
 */
package call.ui

import app.call.CallLifeController
import com.live.darling.data.model.call.CallEndReason

object HangUpCallAction : Function0<Unit> {
    override fun invoke() {
        CallLifeController.onCallEnded(CallEndReason.PRECALL_CALLING_HANG_UP)
    }
}
