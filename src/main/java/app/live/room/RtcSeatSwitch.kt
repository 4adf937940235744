/*
 * Applies to enter the given seat index in the room and emits ClearedState on success. A3 is
 * called before the check and z3 after it, on every result.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatInfo

class RtcSeatSwitch(private val viewModel: RtcAudioViewModel,private val roomId:Long,private val seatInfo:SeatInfo) {

    suspend operator fun invoke(){
        val setting=viewModel.roomRepository.applyEnterSeat(roomId,seatInfo.seatIndex)
        setting.A3()
        if (setting is SuccessResponseResult){
            setting.value
            viewModel.emitState(ClearedState.INSTANCE)
        }
        setting.z3("RtcViewModel")
    }
}
