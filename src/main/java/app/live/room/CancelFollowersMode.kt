/*
 * Calls the repository's unmuteUser for a room and turns the outcome into follow-status UI events.
 * On success it clears the current user's follow flag, emits a success response and sends a
 * string-resource action; on a non-cancellation error it emits a failure response.
 */
package app.live.room

import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel
import com.live.darling.R
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import app.room3.RoomDataProvider
import java.util.concurrent.CancellationException

internal suspend fun RoomFollowersViewModel.cancelFollowersMode(roomId: Long) {
    val result = repository.unmuteUser(roomId)
    when (result) {
        is SuccessResponseResult -> {
            result.value

            // The cast is nullable, so a missing provider skips the flag update but the event is
            // still emitted.
            val currUserDataProvider =
                this.userInfoLazy.value as RoomDataProvider?
            if (currUserDataProvider != null) {
                currUserDataProvider.followStatusState.value = false
            }
            emitState(FollowersUiEvent.SetFollowStatusRsp(true, false))

            sendIdAction(R.string.gw)
        }
        is ErrorResponseResult -> {
            val exception = result.exception
            // Cancellation errors emit nothing, so an abandoned call leaves the UI unchanged.
            if (exception !is CancellationException) {
                emitState(FollowersUiEvent.SetFollowStatusRsp(false, false))
            }
        }
    }
    result.A3()
}
