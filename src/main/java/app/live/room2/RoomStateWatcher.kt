/*
 * Passes each online user count, together with its timestamp, to the current session's room view
 * model. Events are dropped when the session is not a ViewModelHost.
 */
package app.live.room2

import app.events2.OnlineUserNumEvent
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomStateWatcher(private val source: Flow<OnlineUserNumEvent>) {
    suspend fun watch() {
        source.collect(RoomStateCollector())
    }

    class RoomStateCollector : FlowCollector<OnlineUserNumEvent> {
        override suspend fun emit(value: OnlineUserNumEvent) {
            val session = RoomManager.instance.currentSession
            (session as? ViewModelHost)?.roomInfoViewModel?.updateOnlineNum(value.timestamp, value.count)
        }
    }
}
