package app.discover2

import app.sharing.FlowSink
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.discover.SwipeRecommendListResp

class SwipeErrorHandler {
    suspend operator fun invoke(
        collector: FlowSink,
        throwable: Throwable,
    ) {
        // Failures reach downstream as an error result typed for SwipeRecommendListResp.
        collector.emit(ErrorResponseResult<SwipeRecommendListResp>(throwable))
    }
}
