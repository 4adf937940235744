/*
 * Maps the upstream through SwipeResultFlow, which needs the request for page merging. Any
 * throwable becomes an error result through SwipeErrorHandler.
 */
package app.discover2

import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.discover.SwipeRecommendListResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import com.live.darling.data.model.discover.SwipeRecommendListReq

/**
 * Swipe 推荐列表协程
 */
suspend fun swipeRecommend(flow: Flow<*>, request: SwipeRecommendListReq): ResponseResult<out SwipeRecommendListResp> {
    val pipeline = SwipeResultFlow(flow, request).catch { SwipeErrorHandler()(this, it) }
    // Only the first result is returned. An upstream that completes without emitting makes first()
    // throw NoSuchElementException.
    return pipeline.first()
}
