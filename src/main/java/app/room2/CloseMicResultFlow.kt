/*
 * A cold flow: each collect runs the upstream response flow through CloseMicResultCollector, so
 * every upstream item becomes one CloseMicRsp success result downstream.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.CloseMicRsp2
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.room.CloseMicRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloseMicResultFlow(
    private val upstream: Flow<ApiResult<CloseMicRsp2>>
) : Flow<ResponseResult<CloseMicRsp>> {
    override suspend fun collect(collector: FlowCollector<ResponseResult<CloseMicRsp>>) {
        upstream.collect(CloseMicResultCollector(collector))
    }
}
