/*
 * Fetches the room detail for the id in roomIdState and stores it on the current room session.
 * When there is no session, the result still reaches z3 but nothing is stored.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.data.model.SuccessResponseResult

/**
 * 拉取房间详情。
 *
 * 加载成功后写入当前房间会话；详情为空时直接返回，不再记录结果。
 */
class LoadRoomDetailAction(
    private val viewModel: RoomSettingsViewModel
) {
    suspend operator fun invoke() {
        val result = viewModel.roomApi.getRoomDetail(viewModel.roomIdState.longValue)
        result.A3()

        if (result is SuccessResponseResult) {
            val value = result.value
            val roomSession = viewModel.getRoomSession()
            if (roomSession != null) {
                // A null detail returns at once, so z3 is skipped for this result.
                val detail = value.first ?: return
                roomSession.roomDetail = detail
            }
        }

        result.z3("RoomSettingsViewModel")
    }
}
