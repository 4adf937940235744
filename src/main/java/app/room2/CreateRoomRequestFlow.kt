package app.room2

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.CreateRsp2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class CreateRoomRequestFlow(
    private val flow: Flow<ApiResult<CreateRsp2>>
) {
    // Maps the response, turns a failure into an error result and awaits the outcome.
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // catch follows the mapping, so a failure while reading roomId also ends as a
        // CreateRoomErrorHandler result.
        return CreateRoomResultFlow(flow.filterNotNull())
            .catch { CreateRoomErrorHandler()(this, it) }
            .first()
    }
}
