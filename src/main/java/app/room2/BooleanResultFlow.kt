/*
 * A cold flow: each collect runs the upstream response flow through BooleanResultCollector, so
 * every upstream item becomes one Boolean success result downstream.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.GetApplyEnterSeatStatusRsp
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanResultFlow(
    private val upstream: Flow<ApiResult<GetApplyEnterSeatStatusRsp>>
) : Flow<ResponseResult<Boolean>> {
    override suspend fun collect(collector: FlowCollector<ResponseResult<Boolean>>) {
        upstream.collect(BooleanResultCollector(collector))
    }
}
