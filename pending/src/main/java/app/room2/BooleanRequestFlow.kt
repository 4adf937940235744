package app.room2

import app.rpc.ApiResult
import app.proto.GetApplyEnterSeatStatusRsp
import app.sharing.awaitResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import app.sharing.q_2

class BooleanRequestFlow(
    private val flow: Flow<ApiResult<GetApplyEnterSeatStatusRsp>>
) {
    // Maps the response, turns a failure into an error result and awaits the outcome.
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // catch sits after BooleanResultFlow, so a throw while reading isApplied also becomes a
        // BooleanErrorHandler result.
        return BooleanResultFlow(q_2(flow))
            .catch { BooleanErrorHandler()(this, it) }
            .awaitResult()
    }
}
