/*
 * Serves as SuccessRequestFlow's catch handler and emits the caught Throwable, wrapped in an
 * ErrorResponseResult, as the flow's result.
 */
package app.room2

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class ErrorResultEmitter {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseResult<Unit>>,
        error: Throwable
    ) {
        collector.emit(
            ErrorResponseResult(error)
        )
    }
}
