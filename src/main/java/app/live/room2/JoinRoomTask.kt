/*
 * Asks the service held in the request's flow to join the request's room, then acts on the result.
 * A success stores the returned Long as the poll interval and starts a PeriodicRefreshTask in the
 * request's lifecycle scope. An error that is a NetException with USER_NOT_IN_ROOM exits the room
 * as a join failure. The two error checks are independent, so any non-cancellation error, that one
 * included, also starts the refresh task.
 */
package app.live.room2

import androidx.lifecycle.coroutineScope
import app.room.RoomManager
import app.telemetry2.ReportService
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.SpecialNetCode
import com.live.darling.data.model.localmodel.live.RoomLevelType
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class JoinRoomTask(private val request: LivePagedLoader) {
    suspend fun run() {
        // The cast throws if the flow's current value is not a ReportService.
        val result = (request.flow.value as ReportService).requestId(request.roomId)
        if (result is SuccessResponseResult<*>) {
            request.pollIntervalSeconds = (result.value as Long).toLong()
            request.lifecycle.coroutineScope.launch {
                PeriodicRefreshTask(request).run()
            }
        }

        if (result is ErrorResponseResult<*>) {
            if ((result.exception) is NetException) {
                if (((result.exception) as NetException).code == SpecialNetCode.USER_NOT_IN_ROOM) {
                    RoomManager.instance.exitRoom(true, RoomLevelType.JOIN_ROOM_FAIL)
                }
            }
        }

        if (result is ErrorResponseResult<*>) {
            if ((result.exception) !is CancellationException) {
                val t = result.exception
                request.lifecycle.coroutineScope.launch {
                    PeriodicRefreshTask(request).run()
                }
            }
        }
    }
}
