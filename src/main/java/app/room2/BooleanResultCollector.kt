/*
 * Turns each GetApplyEnterSeatStatusRsp result into a success result holding just its applied flag
 * plus the response headers.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.GetApplyEnterSeatStatusRsp
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.FlowCollector

class BooleanResultCollector<T>(
    private val collector: FlowCollector<ResponseResult<T>>
) : FlowCollector<ApiResult<GetApplyEnterSeatStatusRsp>> {
    override suspend fun emit(value: ApiResult<GetApplyEnterSeatStatusRsp>) {
        // The unchecked cast assumes T is Boolean, which BooleanResultFlow supplies.
        collector.emit(SuccessResponseResult(value.data.applied, value.headers) as ResponseResult<T>)
    }
}
