/*
 * Turns a count request into one ResponseResult<Long>: null items are dropped, each response is
 * reduced to its count, and any upstream exception is emitted as an error result rather than
 * thrown to the caller.
 */
package app.fetch

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import app.logging.AppLogger
import app.rpc.ApiResult
import app.proto.MatchResp
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow

class CountRequestLoader(
    private val flow : Flow<ApiResult<MatchResp>>,
) {
    suspend fun load(): ResponseResult<Long> {
        // Upstream failures are emitted as an ErrorResponseResult instead of being thrown.
        val catching = (CountRequestFlow(flow.filterNotNull())).catch { e ->
            CountErrorHandler().handle(this, e)
        }
        return AppLogger.v(catching)
    }
}
