/*
 * Turns a failure caught in a Flow.catch into an ErrorResponseResult emitted to the collector, so
 * UnitResponseCollector returns kick-off failures as results.
 */
package app.room2

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class ResponseErrorCatcher : suspend (FlowCollector<ResponseResult<Unit>>, Throwable)->Unit{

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
