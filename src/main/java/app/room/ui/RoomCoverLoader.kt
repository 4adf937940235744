/*
 * Collects the current session's detail flow into a RoomCoverCollector; returns at once if any
 * step in that chain is missing.
 */
package app.room.ui

import app.room.RoomManager
import app.viewmodel.ViewModelHost

suspend fun MiniRoomView.loadRoomCover() {
    RoomManager.instance.currentSession?.let { room ->
        (room as? ViewModelHost)?.roomInfoViewModel?.let { roomData ->
            roomData.detailFlow?.let { roomFlow ->
                roomFlow.collect(RoomCoverCollector(this))
            }
        }
    }
}
