package app.call.dialog

import androidx.fragment.app.t_2
import app.call.CallLifeController
import app.result.CallSessionEnder
import com.live.darling.data.model.call.CallEndReason

class CallEndAndDismiss(private val fragment: t_2) : () -> Unit {
    override fun invoke() {
        // The session is ended before the call end is reported with reason NONE.
        CallSessionEnder.end(fragment)
        CallLifeController.onCallEnded(CallEndReason.NONE)
    }
}
