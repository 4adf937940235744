/*
 * Serves as RoomModeRequestFlow's catch handler. Any Throwable raised while room-mode responses
 * are collected, including a failed cast, is emitted as an ErrorResponseResult.
 */
package app.room2

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.room.ChangeRoomModeRsp
import kotlinx.coroutines.flow.FlowCollector

class RoomModeErrorResultEmitter {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseResult<ChangeRoomModeRsp>>,
        error: Throwable
    ) {
        collector.emit(
            ErrorResponseResult(error)
        )
    }
}
