/*
 * Reduces a stream of visitor-count API results to one ResponseResult<Long>. invoke removes null
 * items, LongResultFlow maps each remaining item to a success holding data.visitorNum and the
 * message, catch turns an upstream exception into a single error result, and first returns the
 * earliest result and then stops collecting.
 */
package app.user2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import app.proto.GetVisitorNumResponse as GetVisitorNumResp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** Maps each result to its visitor count and turns a failure into an [ErrorResponseResult]. */
class LongFetchFlow(
    private val source: Flow<ApiResult<GetVisitorNumResp>>
) : suspend (CoroutineScope) -> Any? {

    class LongResultFlow(
        private val source: Flow<ApiResult<GetVisitorNumResp>>
    ): Flow<ResponseResult<Long>> {

        class LongResultCollector(
            private val collector: FlowCollector<ResponseResult<Long>>
        ): FlowCollector<ApiResult<GetVisitorNumResp>> {

            override suspend fun emit(value: ApiResult<GetVisitorNumResp>) {
                // The explicit Long type makes the compiler check that visitorNum is a Long,
                // matching the ResponseResult<Long> this collector emits.
                val visitorNum: Long = value.data.visitorNum
                val transformedResult = SuccessResponseResult(
                    visitorNum,
                    value.message
                )
                collector.emit(transformedResult)
            }
        }

        override suspend fun collect(collector: FlowCollector<ResponseResult<Long>>) {
            source.collect(LongResultCollector(collector))
        }

    }

    /**
     * Runs only for exceptions raised upstream, including those thrown while mapping an item, and
     * emits their error result.
     */
    class LongErrorHandler:
        suspend (FlowCollector<ResponseResult<Long>>, Throwable) -> Unit {

        override suspend fun invoke(
            collector: FlowCollector<ResponseResult<Long>>,
            error: Throwable
        ) {
            collector.emit(ErrorResponseResult(error))
        }
    }

    /**
     * If the source completes without emitting, first throws NoSuchElementException rather than
     * returning an error result.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return LongResultFlow(
            source = source.filterNotNull()
        ).catch(
            LongErrorHandler()
        ).first()
    }
}
