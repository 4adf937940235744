/*
 * Catch handler used by UnitRequestCollector. The upstream throwable is emitted wrapped in
 * ErrorResponseResult, so the caller gets an error result rather than an exception.
 */
package app.room2

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class UnitErrorCatcher : suspend (FlowCollector<ResponseResult<Unit>>, Throwable)->Unit{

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
