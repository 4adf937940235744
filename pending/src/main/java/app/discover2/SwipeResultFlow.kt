package app.discover2

import app.sharing.DataFlow
import app.sharing.FlowSink
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.discover.SwipeRecommendListReq
import com.live.darling.data.model.discover.SwipeRecommendListResp

/**
 * Keeps the request so that each collection can convert the response page relative to the page
 * that was asked for.
 */
class SwipeResultFlow(
    private val upstream: DataFlow<*>,
    private val request: SwipeRecommendListReq,
) : DataFlow<ResponseResult<out SwipeRecommendListResp>> {
    override suspend fun collect(collector: FlowSink) {
        return upstream.collect(SwipeResultCollector(collector, request))
    }
}
