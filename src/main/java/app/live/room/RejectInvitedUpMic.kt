/*
 * Handles a declined seat invitation in the same way as the accept flow. It needs a room id from
 * the view model, sends the room id and seat index to the repository, emits a reject result on
 * success and skips cancellation errors. A3 runs on the result before the branches and z3 after
 * them, with the same tag the accept flow passes.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.ConfirmInvitedUpMicViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import java.util.concurrent.CancellationException

/**
 * Declines a seat invitation for the invited seat, then emits the outcome
 * as state.
 */
class RejectInvitedUpMic(
    private val viewModel: ConfirmInvitedUpMicViewModel,
    private val invitation: SeatInvitedAction
) {
    suspend operator fun invoke() {
        val roomId = viewModel.roomInfo?.roomDetail?.room_info?.roomId
        if (roomId == null) {
            viewModel.sendTextAction("room id was null!")
            return
        }
        // Only a RejectInvitedAction is accepted, since other subtypes make this cast throw.
        val seatIndex =
            (invitation as SeatInvitedAction.RejectInvitedAction).seatIndex
        val result = viewModel.repo
            .rejectSeatInvitation(roomId,seatIndex)
        result.A3()
        (result as? SuccessResponseResult<*>)?.let {
            val value = it.value
            viewModel.emitState(
                InviteResult.RejectInvitedResult()
            )
        }

        (result as? ErrorResponseResult<*>)?.let {
            if(it.exception is CancellationException) {
                return@let
            }
            it.exception
            viewModel.emitState(InviteResult.AgreeInvitedResult(false))
        }
        result.z3("ConfirmInvitedUpMicView")
    }
}
