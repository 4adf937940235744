/*
 * Saves the welcome text as the room's intro and mirrors it into the local room session. After a
 * successful update, the session's room info is copied with the new intro and stored with the
 * returned timestamp, then a refresh event is emitted.
 */
package app.live.room

import androidx.compose.material3.z3
import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.data.model.SuccessResponseResult

internal suspend fun RoomSettingsViewModel.saveRoomSettings() {
    val roomId = roomIdState.value
    val publicText = welcomeText.value
    val result = roomRepository.updateRoomDetail(
        roomId,
        null,
        publicText,
        null
    )
    result.A3()
    if (result is SuccessResponseResult) {
        val roomDetail = result.value
        // 存入session
        getRoomSession()?.roomDetail?.room_info?.apply {
            // The copy keeps every other room field; nothing is stored if the session or its room
            // info is null.
            val newRoomInfo = copy(
                intro = publicText
            )
            getRoomSession()?.updateRoomInfo(
                roomDetail.roomInfoTimestamp,
                newRoomInfo
            )
        }
        // 刷新房间信息
        emitState(RefreshEvent.INSTANCE)
    }
    result.z3("RoomSettingsViewModel")
}
