/*
 * Leaves the room and shows a toast when a kick-out event names the signed-in user. Events for
 * other users, or events missing user data, are ignored.
 */
package app.live.room2

import app.di.ServiceLocator
import app.events2.KickUserOutRoomEvent
import app.room.RoomManager
import com.live.darling.R
import com.live.darling.data.model.localmodel.live.RoomLevelType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelfKickWatcher(private val source: Flow<KickUserOutRoomEvent>) {
    suspend fun watch() {
        source.collect(SelfKickCollector())
    }

    class SelfKickCollector : FlowCollector<KickUserOutRoomEvent> {
        override suspend fun emit(value: KickUserOutRoomEvent) {
            val kickUser = value.kickUser ?: return
            val baseUser = kickUser.baseUser ?: return
            val uid = baseUser.uid
            // Returning early when the current id is missing keeps a null uid from matching a null
            // id.
            val currentUserId = ServiceLocator.getCurrentUserId() ?: return
            if (uid != currentUserId) {
                return
            }
            // The first argument here is false, unlike the room-info and join-fail exits, which
            // pass true.
            RoomManager.instance.exitRoom(false, RoomLevelType.KICK_OUT)
            androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.yv))
        }
    }
}
