/*
 * Emits an ErrorResponseResult for a throwable caught from the swipe recommend flow. This lets
 * swipeRecommend return a result rather than rethrow.
 */
package app.discover2

import kotlinx.coroutines.flow.FlowCollector
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.discover.SwipeRecommendListResp

class SwipeErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseResult<out SwipeRecommendListResp>>,
        throwable: Throwable,
    ) {
        collector.emit(ErrorResponseResult<SwipeRecommendListResp>(throwable))
    }
}
