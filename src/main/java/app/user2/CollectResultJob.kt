/*
 * Turns an unblock-user response flow into one ResponseResult<Unit>. Null items are skipped, and
 * the first real item becomes a success result that keeps only its meta. An exception from
 * upstream becomes an error result instead of propagating. first() suspends until a value arrives
 * and throws NoSuchElementException if the flow completes without emitting one.
 */
package app.user2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import app.proto.UnBlockUserResp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

internal class CollectResultJob(private val flow: Flow<ApiResult<UnBlockUserResp>>) {

    suspend fun run(): Any? {
        // catch sits after ResponseFlow, so it also covers exceptions thrown while results are
        // wrapped.
        return (ResponseFlow(flow.filterNotNull()).catch { error -> ErrorHandler()(this, error) }).first()
    }

    class ResponseFlow(private val wrapped: Flow<ApiResult<UnBlockUserResp>>) : Flow<ResponseResult<Unit>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<Unit>>) {
            wrapped.collect(ResultEmitter(collector))
        }

        class ResultEmitter(private val downstream: FlowCollector<ResponseResult<Unit>>) : FlowCollector<ApiResult<UnBlockUserResp>> {
            override suspend fun emit(value: ApiResult<UnBlockUserResp>) {
                // The response payload is dropped; only value.meta is carried into the result.
                downstream.emit(SuccessResponseResult(Unit, value.meta))
            }
        }
    }

    class ErrorHandler {
        suspend operator fun invoke(collector: FlowCollector<ResponseResult<Unit>>, error: Throwable) {
            // The error is emitted as a value, so first() returns it instead of throwing.
            collector.emit(ErrorResponseResult(error))
        }
    }
}
