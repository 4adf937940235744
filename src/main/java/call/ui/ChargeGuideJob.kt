/*
 * Shows the recharge dialog to a user without enough coins, after an optional delay, choosing the
 * scene by call direction. The dialog's callback ends the call with a no-coin type and reason, and
 * the page name for the direction is passed with the session id to u3.
 */
package call.ui

import app.call.coroutine.CallEndedEvent
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.UserShowChargeGuide
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.libs.event.model.call.VideoCallType
import kotlinx.coroutines.delay

suspend fun chargeGuideJob(guide: UserShowChargeGuide, host: CallHostFragment) {
    if (!guide.haveCall) {
        // guideType is used as seconds: a guideType of 3 waits 3000 ms, and when the guide already
        // has a call there is no wait.
        delay(host.chargeGuideViewModel.guideType * 1000L)
    }
    val direction = host.callInfo?.callDirection
    host.showRechargeDialog(
        if (direction == CallDirection.DIRECTION_OUT) RechargeDialog.RechargeScene.VIDEO_CALL_OUT
        else RechargeDialog.RechargeScene.VIDEO_CALL_IN
    ) {
        val type: VideoCallType
        val reason: CallEndReason
        // Direction is read again inside the callback, so it reflects callInfo when the callback
        // runs; a null callInfo takes the incoming branch.
        when (host.callInfo?.callDirection) {
            CallDirection.DIRECTION_OUT -> {
                type = VideoCallType.VIDEO_CALL_TYPE_CALL_NO_ENOUGH_COIN
                reason = CallEndReason.PRECALL_CALLEE_NOT_COIN
            }
            else -> {
                type = VideoCallType.VIDEO_CALL_TYPE_CALLED_NO_ENOUGH_COIN
                reason = CallEndReason.PRECALL_CALLING_NOT_COIN
            }
        }
        host.callViewModel.dispatchEvent(CallEndedEvent(type, reason))
    }
    // Outgoing calls use the waiting-page name and all others the invite-page name, matching the
    // scene split above.
    val page = if (host.callInfo?.callDirection == CallDirection.DIRECTION_OUT) {
        "video_call_waiting_page"
    } else {
        "video_call_invite_page"
    }
    androidx.compose.material3.o0_2.u3(page, host.callInfo?.sessionId ?: "")
}
