/*
 * A cold flow: each collect runs the upstream response flow through CreateRoomResultCollector, so
 * every upstream item becomes one CreateRsp success result downstream.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.CreateRsp2
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.room.CreateRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateRoomResultFlow(
    private val upstream: Flow<ApiResult<CreateRsp2>>
) : Flow<ResponseResult<CreateRsp>> {
    override suspend fun collect(collector: FlowCollector<ResponseResult<CreateRsp>>) {
        upstream.collect(CreateRoomResultCollector(collector))
    }
}
