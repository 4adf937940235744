/*
 * Fetches room info from the MineViewModel's repository and emits it as MyRoomInfoRsp. Any error
 * other than cancellation emits MyRoomInfoRsp(null), so observers always receive a state.
 */
package app.room.action

import com.dalrarel.live.app.ui.room.viewmodel.MineViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomInfo
import java.util.concurrent.CancellationException

internal class MyRoomInfoLoader(
    private val viewModel: MineViewModel
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.getRoomInfo()

        if (response is SuccessResponseResult) {
            val roomInfo = response.value as RoomInfo?
            viewModel.emitState(MyRoomAction.MyRoomInfoRsp(roomInfo))
        }

        if (response is ErrorResponseResult) {
            val exception = response.exception
            // A cancelled request emits nothing, which leaves any earlier state unchanged.
            if (exception is CancellationException) return
            viewModel.emitState(MyRoomAction.MyRoomInfoRsp(null))
        }
    }
}
