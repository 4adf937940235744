/*
 * Emits a caught Throwable to the props collector as an ErrorResponseResult, so the fetcher
 * returns a failed page result rather than propagating the exception to its caller.
 */
package app.bag2

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.privilege2.BagProps
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors for bag props flow.
 */
class BagPropsErrorHandler {
    suspend fun handle(collector: FlowCollector<ResponseResult<PageListResult<List<BagProps>>>>, error: Throwable) {
        collector.emit(ErrorResponseResult(error))
    }
}
