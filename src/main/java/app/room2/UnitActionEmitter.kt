/*
 * Turns a leave-room reply into a success result that carries only Unit and the reply's meta.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.LeaveRoomRsp
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.FlowCollector

class UnitActionEmitter(
    private val downstream: FlowCollector<ResponseResult<Unit>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not an ApiResult, or data that is not LeaveRoomRsp, throws
        // ClassCastException. Within UnitActionCollector, that exception becomes an error result.
        val withContext = value as ApiResult<*>
        // Only the response type is checked; its content is not passed on.
        withContext.data as LeaveRoomRsp
        downstream.emit(
            SuccessResponseResult<Unit>(
                Unit,
                withContext.meta
            )
        )
    }
}
