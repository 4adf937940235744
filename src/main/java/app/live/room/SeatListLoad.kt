package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatInfo

/**
 * 拉取麦位列表并更新房间麦位状态。
 */
suspend fun RtcAudioViewModel.seatListLoad(roomId: Long, seat: SeatInfo) {
    val result = roomRepository.getSeatList(roomId, seat.seatIndex)
    result.A3()
    if (result is SuccessResponseResult) {
        val seatList = result.value
        // If roomInfoOf returns null, the fetched seat list is dropped; seats change only on
        // success.
        RtcAudioViewModel.roomInfoOf(this)?.updateSeatList(seatList)
    }
    result.z3("RtcViewModel")
}
