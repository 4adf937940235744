/*
 * Accepts a seat invitation. It reads the room id from the view model and asks the repository for
 * the seat list after taking the invited seat. On success it stores that list in the room
 * permission holder and emits a true agree result; any error other than cancellation emits false.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.ConfirmInvitedUpMicViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatList
import java.util.concurrent.CancellationException

class AcceptInvitedUpMic(
    private val viewModel: ConfirmInvitedUpMicViewModel,
    private val invitation: SeatInvitedAction
) {
    suspend operator fun invoke() {
        val roomId = viewModel.roomInfo?.roomDetail?.room_info?.roomId
        if (roomId == null) {
            viewModel.sendTextAction("room id was null!")
            return
        }
        // The invitation must be an AgreeInvitedAction, because any other subtype makes this cast
        // throw ClassCastException.
        val seatIndex =
            (invitation as SeatInvitedAction.AgreeInvitedAction).seatIndex
        val result = viewModel.repo.getSeatListAfter(roomId, seatIndex)
        result.A3()
        (result as? SuccessResponseResult<SeatList>)?.let { successResult ->
            val seatList = successResult.value
            viewModel.roomPermission?.updateSeatList(seatList)
            viewModel.emitState(InviteResult.AgreeInvitedResult(true))
        }

        (result as? ErrorResponseResult<*>)?.let {
            // Coroutine cancellation surfaces as this exception type, so a cancelled call emits no
            // false result.
            if (it.exception is CancellationException) {
                return@let
            }
            it.exception
            viewModel.emitState(InviteResult.AgreeInvitedResult(false))
        }
        result.z3("ConfirmInvitedUpMicView")
    }
}
