package call.ui

import app.call.coroutine.ClearVideoViewEvent
import app.call.coroutine.PendingCallAction
import app.events2.RechargeInfo2
import app.helpers.CommonHelper
import app.logging.AppLogger
import com.live.darling.data.model.call.GetCallStrategyRespKt.isFakeVideo
import com.live.darling.data.model.localmodel.call.CallDirection
import kotlinx.coroutines.flow.Flow

suspend fun Flow<RechargeInfo2>.callStrategyJob(fragment: CallFragment) {
    collect { recharge ->
        AppLogger.d("CallFrag", "callStrategy ${fragment.callConfig?.strategy}")
        val needState = fragment.needState
        // needState makes this one-shot: the first recharge update runs the branch, and later ones
        // are ignored until needState is set again.
        if (needState) {
            AppLogger.d("CallFrag", "chagrge $recharge neddState $needState")
            if (isFakeVideo(fragment.callState?.callStrategy)) {
                fragment.startFakeVideo()
                CommonHelper.hideView(fragment.getBinding().fakeVideoCover)
            } else {
                // Outgoing calls clear the video view; incoming ones dispatch the pending call
                // action.
                if (fragment.callInfo?.callDirection == CallDirection.DIRECTION_OUT) {
                    fragment.getCallViewModel().dispatchEvent(ClearVideoViewEvent(fragment.getBinding().textureView))
                } else {
                    fragment.getCallViewModel().dispatchEvent(PendingCallAction())
                }
            }
            fragment.needState = false
            fragment.stateHandled = true
        }
    }
}
