package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatInfo

/**
 * Takes the seat's user off the seat (the seat menu's kick off the seat) and updates the room's seats.
 */
suspend fun RtcAudioViewModel.seatListLoad(roomId: Long, seat: SeatInfo) {
    val result = roomRepository.kickSeat(roomId, seat.seatIndex, seat.roomUserInfo?.baseUser?.uid ?: 0L)
    result.A3()
    if (result is SuccessResponseResult) {
        val seatList = result.value
        // If roomInfoOf returns null, the fetched seat list is dropped; seats change only on
        // success.
        RtcAudioViewModel.roomInfoOf(this)?.updateSeatList(seatList)
    }
    result.z3("RtcViewModel")
}
