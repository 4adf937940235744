/*
 * Applies room setting updates to the current session's room view model, but only when the event
 * is newer than the stored setting timestamp.
 */
package app.live.room2

import app.events2.RoomSettingUpdateEvent
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomSettingsWatcher(private val source: Flow<RoomSettingUpdateEvent>) {
    suspend fun watch() {
        source.collect(RoomSettingsCollector())
    }

    class RoomSettingsCollector : FlowCollector<RoomSettingUpdateEvent> {
        override suspend fun emit(value: RoomSettingUpdateEvent) {
            val session = RoomManager.instance.currentSession
            val timestamp = (session as? ViewModelHost)?.roomInfoViewModel?.roomDetail?.roomSettingTimestamp ?: return
            // Equal timestamps count as stale, so replaying the same event changes nothing.
            if (timestamp >= value.timestamp) return
            val roomSettings = value.roomSettings ?: return
            // The session is read again at this point, so if it changed after the check, the
            // update goes to the new session or is dropped.
            val session2 = RoomManager.instance.currentSession
            val host = session2 as? ViewModelHost
            val roomViewModel = host?.roomInfoViewModel
            roomViewModel?.updateRoomSettings(value.timestamp, roomSettings)
        }
    }
}
