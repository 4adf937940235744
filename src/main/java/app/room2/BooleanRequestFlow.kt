package app.room2

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.GetApplyEnterSeatStatusRsp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class BooleanRequestFlow(
    private val flow: Flow<ApiResult<GetApplyEnterSeatStatusRsp>>
) {
    // Maps the response, turns a failure into an error result and awaits the outcome.
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // catch sits after BooleanResultFlow, so a throw while reading isApplied also becomes a
        // BooleanErrorHandler result.
        return BooleanResultFlow(flow.filterNotNull())
            .catch { BooleanErrorHandler()(this, it) }
            .first()
    }
}
