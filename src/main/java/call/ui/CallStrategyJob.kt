/*
 * Collects recharge updates and, when a recharge dialog was shown, resumes the call. Fake-video
 * strategies start fake playback, outgoing real calls clear the video view, and incoming ones
 * dispatch the pending call action.
 */
package call.ui

import app.call.coroutine.ClearVideoViewEvent
import app.call.coroutine.PendingCallAction
import app.events2.RechargeInfo2
import app.helpers.CommonHelper
import app.logging.AppLogger
import com.live.darling.data.model.call.GetCallStrategyRespKt.isFakeVideo
import com.live.darling.data.model.localmodel.call.CallDirection
import kotlinx.coroutines.flow.Flow

suspend fun Flow<RechargeInfo2>.callStrategyJob(fragment: CallHostFragment) {
    collect { recharge ->
        AppLogger.d("CallFrag", "callStrategy ${fragment.callSession?.callStrategy}")
        val needState = fragment.rechargeShown
        // rechargeShown makes this one-shot: the first recharge update runs the branch, and later ones
        // are ignored until a recharge dialog is shown again.
        if (needState) {
            AppLogger.d("CallFrag", "chagrge $recharge neddState $needState")
            // The strategy read from the current call session picks the path; when fake video
            // starts, binding view i is hidden.
            if (isFakeVideo(fragment.callSession?.callStrategy)) {
                fragment.startFakeVideo()
                CommonHelper.hideView(fragment.binding.i)
            } else {
                // A null callInfo or any direction other than outgoing takes the incoming path.
                if (fragment.callInfo?.callDirection == CallDirection.DIRECTION_OUT) {
                    fragment.callViewModel.dispatchEvent(ClearVideoViewEvent(fragment.binding.e))
                } else {
                    fragment.callViewModel.dispatchEvent(PendingCallAction())
                }
            }
            // Clearing the flag and marking payment success after either branch keeps later
            // updates from running this block again.
            fragment.rechargeShown = false
            fragment.paymentSuccess = true
        }
    }
}
