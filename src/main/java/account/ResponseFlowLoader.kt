/*
 * Turns an untyped RPC flow into a flow of ResponseResult<RoomInfo2?>. ResponseWrapFlow collects
 * its source through ResponseWrapCollector, which takes room_info and the toast from each item and
 * re-emits them as a success.
 */
package account

import app.rpc.ApiResult
import app.proto.MyRoomResponse
import app.proto.RoomInfo2
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object ResponseFlowLoader {
    private class ResponseWrapCollector(private val collector: FlowCollector<ResponseResult<RoomInfo2?>>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // An item that is not an ApiResult, or whose response is not a MyRoomResponse, throws
            // ClassCastException out of collect.
            val result = value as ApiResult<*>
            val roomInfo = (result.response as MyRoomResponse).room_info
            SuccessResponseResult(roomInfo, result.toast).also { collector.emit(it) }
        }
    }

    class ResponseWrapFlow(private val source: Flow<*>) : Flow<ResponseResult<RoomInfo2?>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<RoomInfo2?>>) {
            source.collect(ResponseWrapCollector(collector))
        }
    }
}
