/*
 * Runs a reenter-room call down to one ResponseResult<Unit>. Non-null upstream results pass
 * through AckSuccessFlow, which keeps only each result's toast. A catch stage after that flow
 * sends any exception from the source or the mapping to AckErrorHandler as an ErrorResponseResult.
 * first() then returns the earliest item and cancels the rest.
 */
package app.room2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import app.proto.ReenterRoomResponse
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.rpc.ApiResult
import kotlinx.coroutines.flow.first

class AckRequest(
    private val flow: Flow<ApiResult<ReenterRoomResponse>>
) {
    // Wraps each upstream result as a success, turns a failure into an error result
    // and returns the collected value.
    suspend fun CoroutineScope.execute(): ResponseResult<Unit> =
        (AckSuccessFlow(flow.filterNotNull())).catch { AckErrorHandler()(this, it) }
            .first()

    private class AckSuccessFlow(
        private val source: Flow<ApiResult<ReenterRoomResponse>>
    ) : Flow<ResponseResult<Unit>> {
        override suspend fun collect(
            collector: FlowCollector<ResponseResult<Unit>>
        ) {
            source.collect(
                object : FlowCollector<Any?> {
                    // If value is not an ApiResult, the cast throws here, and the
                    // ClassCastException reaches the catch stage as an error result.
                    override suspend fun emit(value: Any?) {
                        // Emitting inside the upstream emit gives one downstream item per upstream
                        // item, so first() can cancel the source right after the first one. The
                        // response payload is dropped in favour of Unit.
                        collector.emit(
                            SuccessResponseResult(
                                value = Unit,
                                toast = (value as ApiResult<*>).toast
                            )
                        )
                    }
                }
            )
        }
    }

    private class AckErrorHandler {
        suspend operator fun invoke(
            collector: FlowCollector<ResponseResult<Unit>>,
            error: Throwable
        ) {
            // This runs on the catch stage's collector, so this error is what first() returns when
            // the call fails.
            collector.emit(ErrorResponseResult(error))
        }
    }
}
