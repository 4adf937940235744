package app.fetch

import app.net.ApiResponse
import app.proto.MatchResp
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream match response to one Long result as it is collected.
 */
class CountRequestFlow(
    private val flow : Flow<ApiResponse<MatchResp>>,
) : Flow<ResponseResult<Long>>{
    override suspend fun collect(collector: FlowCollector<ResponseResult<Long>>) {
        flow.collect(CountResultCollector(collector))
    }
}
