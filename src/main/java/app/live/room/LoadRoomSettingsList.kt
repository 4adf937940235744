/*
 * Loads the online users for the room in roomIdState and publishes them through the seatUsers
 * state holder. On failure seatUsers keeps its previous value, and the result passes through A3
 * and z3 either way.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.data.model.SuccessResponseResult

/**
 * 加载房间管理员列表，成功后写入 seatUsers。
 */
class LoadRoomSettingsList(
    private val viewModel: RoomSettingsViewModel
) {
    suspend operator fun invoke() {
        val result = viewModel.roomRepository.getOnlineUsers(viewModel.roomIdState.longValue)
        result.A3()

        if (result is SuccessResponseResult) {
            val value = result.value
            viewModel.seatUsers.value = value
        }

        result.z3("RoomSettingsViewModel")
    }
}
