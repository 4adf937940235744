/*
 * Adds a custom tag to a room and, on success, writes it into the session's room info. The success
 * value is read as a number and used as the room info timestamp; failures are ignored.
 */
package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomTag

internal suspend fun RoomSettingsViewModel.saveRoomTag(roomId: Long, tag: RoomTag?) {
    when (val result = roomRepository.addRoomTag(roomId, tag)) {
        is SuccessResponseResult -> {
            // Throws if the success value is not a Number.
            val timestamp = (result.value as Number).toLong()
            getRoomSession()?.roomDetail?.room_info?.apply {
                val newRoomInfo = copy(
                    customTag = tag
                )
                getRoomSession()?.updateRoomInfo(
                    timestamp,
                    newRoomInfo
                )
            }
        }
        else -> {}
    }
}
