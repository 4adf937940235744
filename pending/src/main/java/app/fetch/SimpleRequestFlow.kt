/*
 * Adapts a flow of ApiResult<AckResponse> into a flow of ResponseResult<Unit>, handing each
 * upstream item to a SimpleResultCollector when collected.
 */
package app.fetch

import app.rpc.ApiResult
import app.proto.AckResponse
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SimpleRequestFlow(
    private val flow : Flow<ApiResult<AckResponse>>,
) : Flow<ResponseResult<Unit>>{
    override suspend fun collect(collector: FlowCollector<ResponseResult<Unit>>) {
        flow.collect(SimpleResultCollector(collector))
    }
}
