/*
 * Asks the repository whether the mic-seat application for the current room was accepted and emits
 * an accepted or a rejected event. A failed request emits neither event.
 */
package app.live.room

import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.EndAreaViewModel
import com.live.darling.data.model.SuccessResponseResult

/**
 * 查询申请上麦状态。结果通过 [RoomUiEvent.MicApplyAccepted]/[RoomUiEvent.MicApplyRejected] 派发。
 */
class MicApplyCheckLoader(
    private val viewModel: EndAreaViewModel,
) {
    suspend operator fun invoke() {
        // Without a room id, it only sends a text action and returns, and the empty let makes that
        // return Unit.
        val roomId =
            viewModel.roomInfo?.roomId
                ?: return viewModel.sendTextAction("check apply for mic, but room id was null!!").let { }
        val result = viewModel.repo.getApplyEnterSeatStatus(roomId)
        if (result is SuccessResponseResult) {
            if (result.value) {
                viewModel.emitState(RoomUiEvent.MicApplyAccepted)
            } else {
                viewModel.emitState(RoomUiEvent.MicApplyRejected)
            }
        }
        result.z3("EndAreaViewModel")
    }
}
