/*
 * Reduces a stream of CheckIsFollowRsp API results to one ResponseResult<Boolean>. invoke filters
 * out null items and passes the rest through BooleanResultFlow, which turns each into a success
 * holding the isFollow flag; catch swaps an upstream exception for one error result, and first
 * takes the earliest result and cancels the rest.
 */
package app.user2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import relation.CheckIsFollowRsp

/** Maps each result to its follow flag and turns a failure into an [ErrorResponseResult]. */
class BooleanFetchFlow(
    private val source: Flow<ApiResult<CheckIsFollowRsp>>
) : suspend (CoroutineScope) -> Any? {

    /**
     * Every collect call wraps the given collector in a new BooleanResultCollector, so separate
     * collections share no state.
     */
    class BooleanResultFlow(
        private val source: Flow<ApiResult<CheckIsFollowRsp>>
    ): Flow<ResponseResult<Boolean>> {

        class BooleanResultCollector(
            private val collector: FlowCollector<ResponseResult<Boolean>>
        ): FlowCollector<ApiResult<CheckIsFollowRsp>> {
            /**
             * A failure while reading value.data.isFollow happens upstream of catch and therefore
             * becomes an ErrorResponseResult instead of escaping.
             */
            override suspend fun emit(value: ApiResult<CheckIsFollowRsp>) {
                val transformedResult = SuccessResponseResult(
                    value.data.isFollow,
                    value.message
                )

                collector.emit(transformedResult)
            }
        }

        override suspend fun collect(collector: FlowCollector<ResponseResult<Boolean>>) {
            source.collect(BooleanResultCollector(collector))
        }
    }

    class BooleanErrorHandler:
        suspend (FlowCollector<ResponseResult<Boolean>>, Throwable) -> Unit {

        override suspend fun invoke(
            collector: FlowCollector<ResponseResult<Boolean>>,
            error: Throwable
        ) {
            collector.emit(ErrorResponseResult(error))
        }
    }

    /**
     * Yields a success or an error for the first outcome; an empty source makes first throw
     * NoSuchElementException, because catch only sees exceptions raised above it.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return BooleanResultFlow(
            source = source.filterNotNull()
        ).catch(
            BooleanErrorHandler()
        ).first()
    }

}
