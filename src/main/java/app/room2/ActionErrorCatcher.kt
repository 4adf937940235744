/*
 * Recovers from a failure inside a Flow.catch by emitting the throwable wrapped in
 * ErrorResponseResult, so the collector receives an error result instead of an exception.
 */
package app.room2

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class ActionErrorCatcher : suspend (FlowCollector<ResponseResult<Unit>>, Throwable)->Unit{

    override suspend fun invoke(
        collector: FlowCollector<ResponseResult<Unit>>,
        error: Throwable
    ) {
        collector.emit(
            ErrorResponseResult(
                error
            )
        )
    }
}
