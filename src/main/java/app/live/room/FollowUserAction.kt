/*
 * Sends the repository's banUser request for the given room and turns the outcome into
 * follow-status updates and UI events on the followers view model.
 */
package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel
import androidx.compose.material3.A3
import com.live.darling.R
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import java.util.concurrent.CancellationException

class FollowUserAction(
    private val viewModel: RoomFollowersViewModel,
    private val roomId: Long
) {
    suspend operator fun invoke() {
        viewModel
            .repository
            .banUser(roomId)
            .also {
                // On success, the loaded user's follow status is set to true, a
                // SetFollowStatusRsp(true, true) event is emitted and a string resource is sent as
                // a message. If no user info is loaded, the status write is skipped.
                if (it is SuccessResponseResult) {
                    it.value
                    viewModel.userInfoLazy
                        .value
                        ?.followStatusState
                        ?.value = true
                    viewModel.emitState(FollowersUiEvent.SetFollowStatusRsp(true, true))
                    viewModel.sendIdAction(R.string.sm)
                }
                // Cancellation errors emit nothing, so a cancelled call leaves the UI as it was.
                // Other errors report failure, again with status true.
                if (it is ErrorResponseResult && it.exception !is CancellationException) {
                    it.exception
                    viewModel.emitState(FollowersUiEvent.SetFollowStatusRsp(false, true))
                }
            }.A3()
    }
}
