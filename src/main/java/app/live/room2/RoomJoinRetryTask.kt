/*
 * Checks whether the user is still in the room and, when the check fails, either leaves the room
 * or schedules another attempt. Nothing happens unless the current session is on this same room
 * and no leave is in progress. A failed check with retries left waits three seconds and then calls
 * observeRoomUpdates again with one fewer retry.
 */
package app.live.room2

import androidx.compose.material3.A3
import androidx.lifecycle.Lifecycle
import app.logging.AppLogger
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SpecialNetCode
import com.live.darling.data.model.localmodel.live.RoomLevelType
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class RoomJoinRetryTask(
    private val roomId: Long,
    private val viewModel: ChatLifeListenerImpl,
    private val maxRetries: Int,
    private val lifecycle: Lifecycle
) {
    suspend fun run() {
        val currentRoomId = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomId
        if (RoomManager.instance.isRoomLeaving() || currentRoomId == null || currentRoomId != roomId) {
            return
        }
        val result = viewModel.lazyStore.value.isInRoom(roomId)
        val failed = result is ErrorResponseResult
        val retries = maxRetries
        if (failed) {
            val exception = (result as ErrorResponseResult<*>).exception
            if (exception is NetException) {
                // Both exhausted retries and the reenter-fail code lead to leaving the room with
                // JOIN_ROOM_FAIL. Other network errors go on to the retry branch below.
                if (retries == 0 || exception.code == SpecialNetCode.LIVE_ROOM_REENTER_FAIL) {
                    AppLogger.instance.d(viewModel.TAG, "reenter fail retryTime=" + retries + " " + exception.code)
                    RoomManager.instance.exitRoom(true, RoomLevelType.JOIN_ROOM_FAIL)
                }
            }
        }
        if (failed) {
            // A cancelled check is never retried, and with maxRetries at 0 no further attempt is
            // scheduled.
            if ((result as ErrorResponseResult<*>).exception !is CancellationException) {
                if (retries > 0) {
                    delay(3000L)
                    viewModel.observeRoomUpdates(lifecycle, roomId, retries - 1)
                }
            }
        }
        result.A3()
    }
}
