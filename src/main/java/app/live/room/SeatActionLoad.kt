/*
 * Locks or unlocks a seat in the current room. It then pushes the returned seat list into the room
 * info of the given view model.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.SuccessResponseResult

/**
 * 麦位操作入口。
 */
suspend fun SeatPermissionEvent.seatActionLoad(target: RtcAudioViewModel) {
    // Returns without any request when the current session is not a ViewModelHost or has no room
    // ID.
    val viewModel = RoomManager.instance.currentSession as? ViewModelHost ?: return
    val roomId = viewModel.roomInfoViewModel?.roomId ?: return
    // The seat menu's lock (enabled) and unlock; both results update the seat list.
    val result = if (!enabled) target.roomRepository.unlockSeat(roomId, seat.seatIndex) else target.roomRepository.lockSeat(roomId, seat.seatIndex)
    result.A3()
    if (result is SuccessResponseResult) {
        val seatList = result.value
        RtcAudioViewModel.roomInfoOf(target)?.updateSeatList(seatList)
    }
    result.z3("RtcViewModel")
}
