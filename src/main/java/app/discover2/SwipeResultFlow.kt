/*
 * A cold Flow that collects the upstream through a new SwipeResultCollector each time it is
 * collected. It carries the original request so the collector can merge the response page with it.
 * Upstream exceptions pass through to the downstream catch in swipeRecommend.
 */
package app.discover2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.discover.SwipeRecommendListReq
import com.live.darling.data.model.discover.SwipeRecommendListResp

class SwipeResultFlow(
    private val upstream: Flow<*>,
    private val request: SwipeRecommendListReq,
) : Flow<ResponseResult<out SwipeRecommendListResp>> {
    override suspend fun collect(collector: FlowCollector<ResponseResult<out SwipeRecommendListResp>>) {
        return upstream.collect(SwipeResultCollector(collector, request))
    }
}
