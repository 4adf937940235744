/*
 * Reacts to seat kick events by showing a toast when the kicked user is the signed-in user, and
 * then asks the current session's player data provider to refresh its play state.
 */
package app.live.room2

import app.di.ServiceLocator
import app.events2.KickSeatEvent
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.live.darling.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KickUserWatcher(private val source: Flow<KickSeatEvent>) {
    suspend fun watch() {
        source.collect(KickedUserCollector())
    }

    class KickedUserCollector : FlowCollector<KickSeatEvent> {
        override suspend fun emit(value: KickSeatEvent) {
            val uid = value.targetUser?.baseUser?.uid
            // A null target uid matches here only when the current user id is also null.
            if (uid == ServiceLocator.getCurrentUserId()) {
                androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.pv))
            }
            (RoomManager.instance.currentSession as? ViewModelHost)?.playerDataProvider?.refreshPlayState()
        }
    }
}
