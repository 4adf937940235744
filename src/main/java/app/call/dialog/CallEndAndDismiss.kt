/*
 * Ends the call session for the given activity, then reports the call ended with reason NONE to
 * CallLifeController.
 */
package app.call.dialog

import app.call.CallLifeController
import app.result.CallSessionEnder
import com.live.darling.data.model.call.CallEndReason

class CallEndAndDismiss(private val fragment: androidx.fragment.app.FragmentActivity) : () -> Unit {
    override fun invoke() {
        CallSessionEnder.end(fragment)
        CallLifeController.onCallEnded(CallEndReason.NONE)
    }
}
