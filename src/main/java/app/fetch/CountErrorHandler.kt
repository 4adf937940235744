/*
 * Emits a caught throwable as an ErrorResponseResult into a Long result collector, as called from
 * CountRequestLoader's catch block.
 */
package app.fetch

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class CountErrorHandler {
    suspend fun handle(collector:FlowCollector<ResponseResult<Long>>, e: Throwable) {
        collector.emit(ErrorResponseResult(e))
    }
}
