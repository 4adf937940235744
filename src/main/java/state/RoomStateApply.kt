@file:JvmName("RoomStateApply")

package state

import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.live.darling.data.model.room.RoomStateInfo

/**
 * Applies a room state fetched for the current room to its view models: the seat list, the online
 * count and the room mode (each keeps its own value when the state's timestamp is not newer).
 */
fun applyRoomState(state: RoomStateInfo) {
    val host = RoomManager.instance.currentSession as? ViewModelHost ?: return
    host.seatListProvider.updateSeatList(state.seatList)
    host.roomInfoViewModel.updateOnlineNum(state.timestamp, state.onLineCount)
    host.roomModeViewModel.updateRoomMode(state.roomModeInfo, state.timestamp)
}
