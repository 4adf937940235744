package app.live.room

import androidx.compose.material3.z3
import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatInfo
import com.live.darling.data.model.room.SeatList

internal suspend fun RtcAudioViewModel.updateRtcSeat(
    enable:Boolean,
    roomId: Long,
    seatInfo: SeatInfo
) {
    // The seat menu's mute (enable) and unmute of the seat; the seat index comes from seatInfo.
    val response =  if (enable.not()) {
        roomRepository.resetSeat(roomId,seatInfo.seatIndex)
    } else {
        roomRepository.setSeatMute(roomId,seatInfo.seatIndex)
    }
    response.A3()
    if(response is SuccessResponseResult){
        val seatList = response.value
        // Unmuting answers the new seat list; muting answers none (its list comes by push).
        RtcAudioViewModel.roomInfoOf(this)?.updateSeatList(seatList as? SeatList)
        // Needs an occupied seat with a uid; the Long uid is narrowed to Int for the audio call.
        seatInfo.roomUserInfo?.baseUser?.uid?.let { uid->
            getRoomSession()?.apply {
                resource?.setAudioProfile(uid.toInt(), enable)
            }
        }
    }
    response.z3("RtcViewModel")
}
