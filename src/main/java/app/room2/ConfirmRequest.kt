/*
 * Reduces a reject-seat-invitation call to a single ResponseResult<Unit>. Non-null results go
 * through ConfirmSuccessFlow, which drops the response body and keeps its toast. The catch stage
 * sits after that flow, so failures in the source and in the mapping both become an
 * ErrorResponseResult via ConfirmErrorHandler. If the source completes with no non-null item,
 * first() throws NoSuchElementException, which catch does not see.
 */
package app.room2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import app.proto.RejectSeatInvitationRsp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.rpc.ApiResult
import kotlinx.coroutines.flow.first

class ConfirmRequest(
    private val flow: Flow<ApiResult<RejectSeatInvitationRsp>>
) {
    // Wraps each upstream result as a success, turns a failure into an error result
    // and returns the collected value.
    suspend fun CoroutineScope.execute(): ResponseResult<Unit> =
        (ConfirmSuccessFlow(flow.filterNotNull())).catch { ConfirmErrorHandler()(this, it) }
            .first()

    private class ConfirmSuccessFlow(
        private val source: Flow<ApiResult<RejectSeatInvitationRsp>>
    ) : Flow<ResponseResult<Unit>> {
        override suspend fun collect(
            collector: FlowCollector<ResponseResult<Unit>>
        ) {
            source.collect(
                object : FlowCollector<Any?> {
                    // Each upstream item gives one downstream item, and with first() below only
                    // the first reaches the caller. A value that is not an ApiResult throws on the
                    // cast and is turned into an error.
                    override suspend fun emit(value: Any?) {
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

    private class ConfirmErrorHandler {
        suspend operator fun invoke(
            collector: FlowCollector<ResponseResult<Unit>>,
            error: Throwable
        ) {
            collector.emit(ErrorResponseResult(error))
        }
    }
}
