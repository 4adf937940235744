package app.discover2

import app.logging.AppLogger
import app.sharing.CatchingFlow
import app.sharing.DataFlow
import app.sharing.FlowWrapper
import com.live.darling.data.model.discover.SwipeRecommendListReq

/**
 * Swipe 推荐列表协程
 */
suspend fun swipeRecommend(flow: DataFlow<*>, request: SwipeRecommendListReq): Any? {
    // Works like fetchPages, except errors are typed for SwipeRecommendListResp and the request is
    // kept for converting the page.
    val pipeline = CatchingFlow(SwipeResultFlow(FlowWrapper(flow), request), SwipeErrorHandler()::invoke)
    return AppLogger.awaitResult(pipeline)
}
