/*
 * Cancels the current room's seat application through the view model's repository. On success it
 * emits MicApplyRejected and shows a string-resource message; a failed result only passes through
 * the result calls.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.EndAreaViewModel
import com.live.darling.R
import com.live.darling.data.model.SuccessResponseResult

class EndAreaApplyMic(private val viewModel:EndAreaViewModel) {

    suspend operator fun invoke(){
        val roomId=viewModel.roomInfo?.roomDetail
            ?.room_info?.roomId
        // Without a room id, nothing is sent to the repository and A3 and z3 are never reached.
        if (roomId==null){
            viewModel.sendTextAction("cancel apply for mic but room id was null!!")
            return
        }
        val result=viewModel.repo.cancelApplyEnterSeat(roomId)
        result.A3()
        if (result is SuccessResponseResult<*>){
            result.value
            viewModel.emitState(RoomUiEvent.MicApplyRejected)
            viewModel.sendIdAction(R.string.yf)
        }
        // A3 before the success check and z3 here are both called on every result, whether it
        // succeeded or not.
        result.z3("EndAreaViewModel")
    }
}
