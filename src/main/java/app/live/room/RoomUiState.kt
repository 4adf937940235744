package app.live.room

import androidx.compose.runtime.State
import com.live.darling.data.model.room.RoomModeInfo
import com.live.darling.data.model.room.RoomPerm
import com.live.darling.data.model.room.RoomTag
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.room.SeatPerm

/**
 * The room settings screen's states, as RoomSettingsViewModel holds them; roomId and onlineNum are
 * long states that avoid boxing.
 */
interface RoomUiState {
    val mode: State<RoomModeInfo>
    val label: State<RoomTag?>
    val perm: State<RoomPerm>
    val ownedSeat: State<SeatPerm>
    val proxyWaitMic: State<Boolean>
    val roomName: State<String>
    val roomId: State<Long>
    val cover: State<String>
    val intro: State<String>
    val seatUsers: State<List<RoomUserInfo>?>
    val isAdmin: State<Boolean>
    val onlineNum: State<Long>
    val ownerNickname: State<String>
    val language: State<String>
}
