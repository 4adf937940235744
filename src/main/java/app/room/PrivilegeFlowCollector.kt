/*
 * Refreshes the current room session's play state on every emission, true or false.
 */
package app.room

import app.room.RoomManager
import app.viewmodel.ViewModelHost
import kotlinx.coroutines.flow.Flow

class PrivilegeFlowCollector(private val flow: Flow<Boolean>) {

    suspend fun collect() {
        flow.collect {
            (RoomManager.instance.currentSession as? ViewModelHost)
                ?.playerDataProvider?.refreshPlayState()
        }
    }
}
