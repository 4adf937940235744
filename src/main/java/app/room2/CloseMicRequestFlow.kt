package app.room2

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.CloseMicRsp2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class CloseMicRequestFlow(
    private val flow: Flow<ApiResult<CloseMicRsp2>>
) {
    // Maps the response, turns a failure into an error result and awaits the outcome.
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Mapping runs upstream of catch, so a throw in toSeatList also becomes a
        // CloseMicErrorHandler result.
        return CloseMicResultFlow(flow.filterNotNull())
            .catch { CloseMicErrorHandler()(this, it) }
            .first()
    }
}
