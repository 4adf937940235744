/*
 * For each role update whose room user passes RoomUtils.isValidRoomUser, updates that user in the
 * room info view model and then refreshes the player's play state.
 */
package app.live.room2

import app.events2.RoomUserRoleUpdateEvent
import kotlinx.coroutines.flow.Flow
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import utils.RoomUtils

internal suspend fun roomStateSyncJob(
    checkSafeMode: Flow<RoomUserRoleUpdateEvent>
) {
    checkSafeMode.collect {
        // Invalid users are skipped entirely.
        if (RoomUtils.isValidRoomUser(it.roomUser)) {
            (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.updateUserInfo(it.roomUser)
            (RoomManager.instance.currentSession as? ViewModelHost)?.playerDataProvider?.refreshPlayState()
        }
    }
}
