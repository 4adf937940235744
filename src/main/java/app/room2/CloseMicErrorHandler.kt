/*
 * Wraps a caught throwable in an ErrorResponseResult and emits it, so a failure still reaches the
 * collector as a value.
 */
package app.room2

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class CloseMicErrorHandler {
    suspend operator fun <T> invoke(collector: FlowCollector<ResponseResult<T>>, error: Throwable) {
        collector.emit(ErrorResponseResult(error))
    }
}
