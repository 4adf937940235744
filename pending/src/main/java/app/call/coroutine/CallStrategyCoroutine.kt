package app.call.coroutine

import com.dalrarel.live.call.viewmodel.CallStrategyViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.CallStrategy
import com.live.darling.data.model.call.VideoCallScene
import java.util.concurrent.CancellationException

suspend fun CallStrategyViewModel.loadCallStrategy(scene: VideoCallScene) {
    // No request is made without a target id.
    val targetUserId = callTarget.value?.targetId ?: return
    when (val result = repository.requestCall(targetUserId, scene)) {
        is SuccessResponseResult -> {
            val value = result.value
            // The response replaces the strategy, the target video, the peer user and the sid.
            strategyConfig.value?.callStrategy = value.callStrategy
            callTarget.value?.targetId = value.videoId
            callTarget.value?.videoUrl = value.videoUrl
            callInfo.value?.peerUser = value.fakeTargetUser
            callInfo.value?.setSid(value.fakeVideoSid)
            emitState(CallStrategyState.CallStatusIdle)
        }

        is ErrorResponseResult -> {
            // Cancellation leaves the state untouched. Any other error falls back to a real call
            // and still moves to idle.
            when (val exception = result.exception) {
                is CancellationException -> {
                }

                else -> {
                    strategyConfig.value?.callStrategy = CallStrategy.CALL_STRATEGY_REAL_CALL
                    emitState(CallStrategyState.CallStatusIdle)
                }
            }
        }
    }
}
