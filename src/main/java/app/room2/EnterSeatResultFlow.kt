/*
 * A cold flow: each collect runs the upstream response flow through EnterSeatResultCollector, so
 * every upstream item becomes one EnterSeatRsp success result downstream.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.EnterSeatRsp2
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.room.EnterSeatRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnterSeatResultFlow(
    private val upstream: Flow<ApiResult<EnterSeatRsp2>>
) : Flow<ResponseResult<EnterSeatRsp>> {
    override suspend fun collect(collector: FlowCollector<ResponseResult<EnterSeatRsp>>) {
        upstream.collect(EnterSeatResultCollector(collector))
    }
}
