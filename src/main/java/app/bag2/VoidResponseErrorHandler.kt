/*
 * Emits a caught Throwable to the collector as an ErrorResponseResult of Unit.
 */
package app.bag2

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class VoidResponseErrorHandler {
    suspend fun handle(collector: FlowCollector<ResponseResult<Unit>>, error: Throwable) {
        collector.emit(ErrorResponseResult(error))
    }
}
