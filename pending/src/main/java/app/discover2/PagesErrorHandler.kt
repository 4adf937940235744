package app.discover2

import app.sharing.FlowSink
import com.live.darling.data.model.ErrorResponseResult

class PagesErrorHandler {
    suspend operator fun invoke(
        collector: FlowSink,
        throwable: Throwable,
    ) {
        // The throwable is emitted downstream as an error result.
        collector.emit(ErrorResponseResult<Unit>(throwable))
    }
}
