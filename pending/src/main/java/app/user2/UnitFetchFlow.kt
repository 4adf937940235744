/*
 * Reduces a stream of BlockUserReply API results to one ResponseResult<Unit>, whose success
 * carries no payload. invoke drops null items, UnitResultFlow rewraps each item as a success,
 * catch replaces an upstream exception with an error result, and first returns the first result
 * and stops collecting.
 */
package app.user2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import app.proto.BlockUserReply
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** Maps each result to [Unit] and turns a failure into an [ErrorResponseResult]. */
class UnitFetchFlow(
    private val source: Flow<ApiResult<BlockUserReply>>
) : suspend (CoroutineScope) -> Any? {


    class UnitResultFlow(
        private val source: Flow<ApiResult<BlockUserReply>>
    ): Flow<ResponseResult<Unit>> {

        class UnitResultCollector(
            private val collector: FlowCollector<ResponseResult<Unit>>
        ): FlowCollector<ApiResult<BlockUserReply>> {
            /**
             * Only value.message is kept and value.data is never read, so any reply that reaches
             * this point counts as a success.
             */
            override suspend fun emit(value: ApiResult<BlockUserReply>) {
                val transformedResult = SuccessResponseResult(
                    Unit,
                    value.message
                )
                collector.emit(transformedResult)
            }
        }

        override suspend fun collect(collector: FlowCollector<ResponseResult<Unit>>) {
            source.collect(UnitResultCollector(collector))
        }
    }

    /**
     * Emits one error result in place of the failed stream; the flow then completes, so nothing
     * else follows it.
     */
    class UnitErrorHandler:
        suspend (FlowCollector<ResponseResult<Unit>>, Throwable) -> Unit {

        override suspend fun invoke(
            collector: FlowCollector<ResponseResult<Unit>>,
            error: Throwable
        ) {
            collector.emit(ErrorResponseResult(error))
        }
    }

    /**
     * An exception from the source before its first item yields an ErrorResponseResult; if the
     * source completes with no items, first throws NoSuchElementException, which is outside catch.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return UnitResultFlow(
            source = source.filterNotNull()
        ).catch(
            UnitErrorHandler()
        ).first()
    }

}
