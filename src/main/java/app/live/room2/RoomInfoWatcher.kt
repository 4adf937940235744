/*
 * Applies room info updates to the current session only when they are newer than the info it
 * already holds. When an update reports that the room is no longer live, it leaves the room and
 * shows a toast.
 */
package app.live.room2

import app.events2.RoomInfoUpdateEvent
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.live.darling.R
import com.live.darling.data.model.localmodel.live.RoomLevelType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomInfoWatcher(private val source: Flow<RoomInfoUpdateEvent>) {
    suspend fun watch() {
        source.collect(RoomInfoCollector())
    }

    class RoomInfoCollector : FlowCollector<RoomInfoUpdateEvent> {
        override suspend fun emit(value: RoomInfoUpdateEvent) {
            val session = RoomManager.instance.currentSession
            // The event is ignored when there is no session, no room view model or no stored
            // timestamp.
            val timestamp = (session as? ViewModelHost)?.roomInfoViewModel?.roomDetail?.roomInfoTimestamp ?: return
            // Equal or older timestamps are dropped, so with a stored value of 100, an event
            // stamped 100 or 99 is rejected.
            if (timestamp >= value.timestamp) return
            val roomInfo = value.roomInfo ?: return
            (session as? ViewModelHost)?.roomInfoViewModel?.updateRoomInfo(value.timestamp, roomInfo)
            if (!roomInfo.liveStatus) {
                RoomManager.instance.exitRoom(true, RoomLevelType.ROOM_DISBANDED)
                androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.ls))
            }
        }
    }
}
