/*
 * Turns an untyped source flow into room-mode results by delegating collection to
 * RoomModeSuccessResultEmitter, which builds each ResponseResult<ChangeRoomModeRsp> for the
 * collector.
 */
package app.room2

import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.room.ChangeRoomModeRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomModeResponseResultFlow(
    private val source: Flow<*>
) : Flow<ResponseResult<ChangeRoomModeRsp>> {

    override suspend fun collect(collector: FlowCollector<ResponseResult<ChangeRoomModeRsp>>) {
        source.collect(RoomModeSuccessResultEmitter<Any?>(collector))
    }
}
