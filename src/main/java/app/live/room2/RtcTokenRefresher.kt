/*
 * Enters the room again and again to obtain an RTC token, then joins the channel with that token
 * once the session still points at the same room.
 */
package app.live.room2

import app.room.RoomManager
import app.viewmodel.ViewModelHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RtcTokenRefresher(private val roomId: Long, private val viewModel: ChatLifeListenerImpl) {
    // Polls for an RTC token every 3 seconds until it matches the current room or the room is left.
    suspend fun refresh(scope: CoroutineScope) {
        while (true) {
            // This check runs before every attempt, so cancelling the scope or starting to leave
            // stops the loop within one three-second wait.
            if (!scope.isActive || RoomManager.instance.isRoomLeaving()) {
                return
            }
            val roomApi = viewModel.lazyStore.value
            val enterResult = roomApi.enterRoom(roomId)
            val token = enterResult.getOrNull()?.token
            val currentRoomId = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomId
            // If the session has moved to another room, the token is discarded and polling
            // continues.
            if (token != null && currentRoomId != null && roomId == currentRoomId) {
                (RoomManager.instance.currentSession as? ViewModelHost)?.resourceHolder?.resource?.joinChannel2(token)
                return
            }
            delay(3000L)
        }
    }
}
