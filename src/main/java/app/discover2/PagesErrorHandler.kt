/*
 * Emits an ErrorResponseResult for a throwable caught from the pages flow, so fetchPages returns
 * it instead of throwing.
 */
package app.discover2

import kotlinx.coroutines.flow.FlowCollector
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.ErrorResponseResult

class PagesErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseResult<out Unit>>,
        throwable: Throwable,
    ) {
        collector.emit(ErrorResponseResult<Unit>(throwable))
    }
}
