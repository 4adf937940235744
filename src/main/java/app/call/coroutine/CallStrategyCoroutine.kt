/*
 * Asks the user repository how to run the call with the current target and applies the answer to
 * the view model's shared call objects. On success, the strategy, video id and URL, peer user and
 * sid all come from the response. On an error other than cancellation, the strategy falls back to
 * a real call. Both paths set the fields before emitting the idle state, so observers read the
 * updated values.
 */
package app.call.coroutine

import com.dalrarel.live.call.viewmodel.CallStrategyViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.CallStrategy
import com.live.darling.data.model.call.GetCallStrategyResp
import com.live.darling.data.model.call.VideoCallScene
import java.util.concurrent.CancellationException

suspend fun CallStrategyViewModel.loadCallStrategy(scene: VideoCallScene) {
    // Without callStats or its videoId, nothing is requested and no state is emitted.
    val targetUserId = callStats?.videoId ?: return
    when (val result = userRepository.requestCall(targetUserId, scene)) {
        is SuccessResponseResult<GetCallStrategyResp> -> {
            val value = result.value
            callRoom?.callStrategy = value.callStrategy
            callStats?.videoId = value.videoId
            callStats?.videoUrl = value.videoUrl
            callParams?.peerUser = value.fakeTargetUser
            callParams?.setSid(value.fakeVideoSid)
            emitState(CallStatus.CallStatusIdle.INSTANCE)
        }

        is ErrorResponseResult<GetCallStrategyResp> -> {
            // A cancelled request changes nothing and emits no state, so the view model stays as
            // it was.
            when (val exception = result.exception) {
                is CancellationException -> {
                }

                else -> {
                    // The other fields keep their old values; only the strategy is reset before
                    // going idle.
                    callRoom?.callStrategy = CallStrategy.CALL_STRATEGY_REAL_CALL
                    emitState(CallStatus.CallStatusIdle.INSTANCE)
                }
            }
        }
    }
}
