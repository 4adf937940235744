/*
 * Looks up the current room's owner and stores the owner's nickname. The room id and owner uid
 * both come from the room session; if either is missing, a text action reports it and no request
 * is made.
 */
package app.live.room

import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.data.model.SuccessResponseResult

internal suspend fun RoomSettingsViewModel.loadRoomOwnerNickname() {
    val roomId = getRoomSession()?.roomId
    if (null == roomId) {
        sendTextAction("room id was null!")
        return
    }
    val ownerUid = getRoomSession()?.roomDetail?.room_info?.ownerUid
    if (null == ownerUid) {
        sendTextAction("room owner uid was null!")
        return
    }
    val result = roomQueryApi.getRoomUser(
        roomId,
        ownerUid
    )
    if (result is SuccessResponseResult) {
        val roomUserInfo = result.value
        // A null user or missing nickname stores an empty string.
        ownerNickname.value = roomUserInfo?.baseUser?.nickname ?: ""
    }
    result.z3("RoomSettingsViewModel")
}
