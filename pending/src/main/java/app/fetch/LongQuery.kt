/*
 * Turns a flow of invite replies into one ResponseResult that carries the room id as a Long. fetch
 * drops nulls and wraps the flow in LongFlow, which hands each reply to LongCollector. A catch
 * step then turns any exception thrown upstream into an error result before awaitValue reads it.
 */
package app.fetch

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.HandleInviteResp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import flows.awaitValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class LongQuery(val source: Flow<ApiResult<HandleInviteResp>>) {
    // Map each reply to a success result; a failure becomes an error result.
    suspend fun fetch(): ResponseResult<Long> {
        val mapped = LongFlow(source.filterNotNull())
        return mapped.catch { error ->
            emit(ErrorResponseResult(error))
        }.awaitValue()
    }

    private class LongFlow(private val upstream: Flow<ApiResult<HandleInviteResp>>) : Flow<ResponseResult<Long>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<Long>>) {
            upstream.collect(LongCollector(collector))
        }
    }

    private class LongCollector(
        private val collector: FlowCollector<ResponseResult<Long>>,
    ) : FlowCollector<ApiResult<HandleInviteResp>> {
        override suspend fun emit(value: ApiResult<HandleInviteResp>) {
            // Null or other-typed data throws here before anything is emitted, so the catch in
            // fetch reports it as an error result.
            val data = value.data as HandleInviteResp
            collector.emit(SuccessResponseResult(data.getRoomId(), value.info))
        }
    }
}
