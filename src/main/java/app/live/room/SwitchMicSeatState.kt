/*
 * Toggles the microphone on one seat. micOpen holds the current state, so false calls openMic and
 * true calls closeMic, both for seatInfo.seatIndex in roomId. A successful response carries the
 * new seat list, which replaces the room's list, while a failure leaves it unchanged. Both
 * branches call A3 and then z3 with the same tag.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatInfo

/**
 * 开关麦：micOpen 为 true 时关麦，否则开麦。
 *
 * 成功后更新房间的麦位列表。
 */
class SwitchMicSeatState(
    private val micOpen: Boolean,
    private val viewModel: RtcAudioViewModel,
    private val roomId: Long,
    private val seatInfo: SeatInfo,
) {
    suspend operator fun invoke() {
        if (!micOpen) {
            // 开麦
            val result = viewModel.roomRepository.openMic(roomId, seatInfo.seatIndex)
            result.A3()

            if (result is SuccessResponseResult) {
                val value = result.value
                // The seat list is replaced only when a room info is found for this view model;
                // otherwise the response is dropped.
                RtcAudioViewModel.roomInfoOf(viewModel)?.updateSeatList(value.seatList)
            }

            result.z3("RtcViewModel")
        } else {
            // 关麦
            val result = viewModel.roomRepository.closeMic(roomId, seatInfo.seatIndex)
            result.A3()

            if (result is SuccessResponseResult) {
                val value = result.value
                RtcAudioViewModel.roomInfoOf(viewModel)?.updateSeatList(value.seatList)
            }

            result.z3("RtcViewModel")
        }
    }
}
