package app.room2

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class RequestFlowCollector(
    private val flow: Flow<ApiResult<Any?>>
) {
    // Maps the response, turns a failure into an error result and awaits the outcome.
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // catch sits after the mapping, so failures from flow.filterNotNull() or SeatScoreSwitchResponseResultFlow both reach
        // SeatScoreSwitchErrorResultEmitter instead of escaping awaitResult.
        return SeatScoreSwitchResponseResultFlow(flow.filterNotNull())
            .catch { SeatScoreSwitchErrorResultEmitter()(this, it) }
            .first()
    }
}
