/*
 * Maps each ApiResult<MatchResp> to a success result that holds the response's count plus the
 * ApiResult's extra value, then forwards it to the wrapped collector.
 */
package app.fetch

import app.rpc.ApiResult
import app.proto.MatchResp
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.FlowCollector

class CountResultCollector(
    private val collector : FlowCollector<ResponseResult<Long>>,
) : FlowCollector<ApiResult<MatchResp>> {
    override suspend fun emit(value: ApiResult<MatchResp>) {
        val resp = value.data.count
        collector.emit(SuccessResponseResult(resp, value.extra))
    }
}
