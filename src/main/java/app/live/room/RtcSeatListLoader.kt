/*
 * Sends a moveSeat request for the given room and channel and shows the move-seat-success string
 * only on success. The response is then passed to A3 and z3 whatever the outcome.
 */
package app.live.room

import androidx.compose.material3.z3
import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.SuccessResponseResult

/**
 * 请求麦位操作，成功后弹出提示。
 */
class RtcSeatListLoader(
    private val viewModel: RtcAudioViewModel,
    private val roomId: Long,
    private val channelId: Long,
) {
    suspend operator fun invoke() {
        val seatResultResp =
            viewModel.roomRepository.moveSeat(
                roomId,
                channelId,
                0,
            )
        if (seatResultResp is SuccessResponseResult) {
            val seatResult = seatResultResp.value
            viewModel.sendIdAction(com.live.darling.R.string.move_seat_success)
        }
        seatResultResp.A3()
        seatResultResp.z3("RtcViewModel")
    }
}
