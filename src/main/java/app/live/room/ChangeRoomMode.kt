/*
 * Switches the room to the mode held in the view model's current config by sending the room id and
 * that config's publish id to the repository. On success it emits the new mode, then updates the
 * room settings and the stored mode, each stamped with the response timestamp. A missing room id
 * ends the call before any request.
 */
package app.live.room

import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.RoomModeViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.ChangeRoomModeRsp
import com.live.darling.data.model.room.RoomModeInfo

class ChangeRoomMode(
    private val viewModel: RoomModeViewModel
) {
    suspend operator fun invoke() {
        val roomId = viewModel.userInfoLazy?.roomDetail?.room_info?.roomId ?: return
        val roomModePublishId = viewModel.configState.value.roomModePublishId
        val result = viewModel.repository.changeRoomMode(
            roomId,roomModePublishId
        )
        result.A3()
        (result as? SuccessResponseResult<ChangeRoomModeRsp>)?.let { success ->
            val v = success.value
            val state = v.roomStateInfo
            // A response without state or mode info still emits a state, built from a default
            // RoomModeInfo.
            val roomModeInfo = state?.roomModeInfo ?: RoomModeInfo()
            viewModel.emitState(
                ModeInfoState(roomModeInfo)
            )
            v.roomSettings?.let { settings ->
                viewModel.userInfoLazy?.updateRoomSettings(
                    v.timestamp,settings
                )
            }
            v.roomStateInfo?.let { modeI ->
                viewModel.modeConfigLazy?.updateRoomMode(modeI.roomModeInfo,
                    v.timestamp)
            }
        }
    }
}
