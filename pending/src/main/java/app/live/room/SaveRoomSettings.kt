package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.data.model.SuccessResponseResult

internal suspend fun RoomSettingsViewModel.saveRoomSettings() {
    val roomId = roomIdState.value
    val publicText = welcomeText.value
    val result = roomRepository.updateRoomDetail(
        roomId,
        publicText
    )
    result.log()
    if (result is SuccessResponseResult) {
        val roomDetail = result.value
        // 存入session
        getRoomSession()?.roomDetail?.room_info?.apply {
            // Only the public text changes in the cached room info. It is stored with the
            // timestamp returned by the update.
            val newRoomInfo = copy(
                publictext = welcomeText.value
            )
            getRoomSession()?.updateRoomInfo(
                roomDetail.roomInfoTimestamp,
                newRoomInfo
            )
        }
        // 刷新房间信息
        dispatchEvent(RefreshEvent.INSTANCE)
    }
    result.logWithTag("RoomSettingsViewModel")
}
