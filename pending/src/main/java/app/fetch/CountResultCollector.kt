package app.fetch

import app.net.ApiResponse
import app.proto.MatchResp
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.FlowCollector

class CountResultCollector(
    private val collector : FlowCollector<ResponseResult<Long>>,
) : FlowCollector<ApiResponse<MatchResp>> {
    override suspend fun emit(value: ApiResponse<MatchResp>) {
        // Only count is kept from the body, and value.extra is forwarded alongside it.
        val resp = value.data.count
        collector.emit(SuccessResponseResult(resp, value.extra))
    }
}
