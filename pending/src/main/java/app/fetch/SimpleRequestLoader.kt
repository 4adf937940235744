/*
 * Turns an acknowledgement request into one ResponseResult<Unit>: null items are dropped, each
 * response becomes a Unit success, and any upstream exception is emitted as an error result rather
 * than thrown.
 */
package app.fetch

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import app.logging.AppLogger
import app.rpc.ApiResult
import app.proto.AckResponse
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow

class SimpleRequestLoader(
    private val flow : Flow<ApiResult<AckResponse>>,
) {
    suspend fun load(): ResponseResult<Unit> {
        // Upstream failures are emitted as an ErrorResponseResult instead of being thrown.
        val catching = (SimpleRequestFlow(flow.filterNotNull())).catch { e ->
            SimpleErrorHandler().handle(this, e)
        }
        return AppLogger.v(catching)
    }
}
