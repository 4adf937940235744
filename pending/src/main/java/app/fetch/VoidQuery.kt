/*
 * Reduces a flow of game-operation replies to one ResponseResult<Unit> that keeps only the reply's
 * info. fetch drops nulls and wraps the flow in VoidFlow, which hands each reply to VoidCollector.
 * A catch step then turns any upstream exception into an error result before awaitValue reads it.
 */
package app.fetch

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.OperateSudGameRsp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import flows.awaitValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class VoidQuery(val source: Flow<ApiResult<OperateSudGameRsp>>) {
    // Map each reply to a success result; a failure becomes an error result.
    suspend fun fetch(): ResponseResult<Unit> {
        val mapped = VoidFlow(source.filterNotNull())
        return mapped.catch { error ->
            emit(ErrorResponseResult(error))
        }.awaitValue()
    }

    private class VoidFlow(private val upstream: Flow<ApiResult<OperateSudGameRsp>>) : Flow<ResponseResult<Unit>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<Unit>>) {
            upstream.collect(VoidCollector(collector))
        }
    }

    private class VoidCollector(
        private val collector: FlowCollector<ResponseResult<Unit>>,
    ) : FlowCollector<ApiResult<OperateSudGameRsp>> {
        override suspend fun emit(value: ApiResult<OperateSudGameRsp>) {
            // The cast result is unused; it only throws when data is null or not an
            // OperateSudGameRsp, and fetch's catch turns that into an error result.
            value.data as OperateSudGameRsp
            collector.emit(SuccessResponseResult(Unit, value.info))
        }
    }
}
