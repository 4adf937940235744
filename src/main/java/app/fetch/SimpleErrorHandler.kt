/*
 * Emits a caught throwable as an ErrorResponseResult into a Unit result collector, as called from
 * SimpleRequestLoader's catch block.
 */
package app.fetch

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class SimpleErrorHandler {
    suspend fun handle(collector:FlowCollector<ResponseResult<Unit>>, e: Throwable) {
        collector.emit(ErrorResponseResult(e))
    }
}
