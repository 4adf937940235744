/*
 * Only reports the call ended with reason NONE; no session is ended here.
 */
package app.call.dialog

import app.call.CallLifeController
import com.live.darling.data.model.call.CallEndReason

object CallEndOnDismiss : () -> Unit {
    override fun invoke() {
        CallLifeController.onCallEnded(CallEndReason.NONE)
    }
}
