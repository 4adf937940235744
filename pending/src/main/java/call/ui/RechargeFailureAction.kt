/*
 * Ends the pending call with a no-coin reason when recharging fails, then reports the page exit.
 */
package call.ui

import android.os.SystemClock
import com.live.darling.data.model.call.CallEndReason
import app.call.CallLifeController
import app.call.dialog.VideoCallStatistics

class RechargeFailureAction(private val fragment: CallingInFragment) : () -> Unit {

    override fun invoke() {
        CallLifeController.onCallEnded(CallEndReason.PRECALL_CALLING_NOT_COIN)
        // Time on the page is sent as whole seconds, so 4500 ms since entry reports 4.
        VideoCallStatistics.reportRandomMatchPageExit(
            "failed_recharge",
            fragment.callInfo,
            (SystemClock.elapsedRealtime() - fragment.enterTimeMillis) / 1000
        )
    }
}
