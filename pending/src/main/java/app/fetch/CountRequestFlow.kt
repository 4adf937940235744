/*
 * Adapts a flow of ApiResult<MatchResp> into a flow of ResponseResult<Long>, handing each upstream
 * item to a CountResultCollector when collected.
 */
package app.fetch

import app.rpc.ApiResult
import app.proto.MatchResp
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountRequestFlow(
    private val flow : Flow<ApiResult<MatchResp>>,
) : Flow<ResponseResult<Long>>{
    override suspend fun collect(collector: FlowCollector<ResponseResult<Long>>) {
        flow.collect(CountResultCollector(collector))
    }
}
