/*
 * Moves the invited user into the chosen seat of the current room. On success it shows a
 * string-resource message and pushes the returned seat list into the room state; z3 is called on
 * every result.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RoomOnlineListViewModel
import com.live.darling.R
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatList

class InviteUpMicSeat(private val viewModel:RoomOnlineListViewModel,private val action:RoomOnlineAction) {

    suspend operator fun invoke(){

        val roomId=viewModel.userInfoLazy?.roomDetail?.room_info?.roomId
        if (roomId==null){
            viewModel.sendTextAction("room id was null!")
            return
        }

         // The action must be InviteUpMicAction, or this cast throws. After the cast, action is
         // smart-cast, so seatIndex can be read without a second cast.
         val moveSeatResult=viewModel.repository.moveSeat(roomId,
             (action as RoomOnlineAction.InviteUpMicAction).userInfo.baseUser.uid,action.seatIndex)
        moveSeatResult.A3()
        if (moveSeatResult is SuccessResponseResult){
            val seatListInfo=moveSeatResult.value as SeatList?
            viewModel.sendIdAction(R.string.b3)
            // A null seat list or a null roomStateLazy skips the update but keeps the message.
            seatListInfo?.let {
                viewModel.roomStateLazy?.updateSeatList(it)
            }
        }

        moveSeatResult.z3("RoomOnlineListViewModel")
    }
}
