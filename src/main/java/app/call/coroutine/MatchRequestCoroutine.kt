/*
 * Sends a match request for the action's scene. Success emits nothing, and only a NetException
 * emits a state carrying its error code.
 */
package app.call.coroutine

import com.dalrarel.live.call.viewmodel.MatchViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.wire.publish.NetException

suspend fun MatchViewModel.startMatchRequest(action: MatchSceneAction) {
    when (val result = repository.requestMatch(action.matchScene)) {
        is SuccessResponseResult -> {
            val value = result.value
        }

        is ErrorResponseResult -> {
            val exception = result.exception
            // Any other exception type is dropped without emitting a state.
            if (exception is NetException) {
                emitState(CallStartTimeState(exception.code))
            }
        }
    }
}
