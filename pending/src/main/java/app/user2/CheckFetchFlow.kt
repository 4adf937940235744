/*
 * Reduces a stream of follow-check API results to one ResponseResult<Boolean>. invoke drops null
 * items, CheckResultFlow rewraps each remaining item as a success, catch replaces an upstream
 * exception with an error result, and first returns whichever result arrives first and then stops
 * collecting.
 */
package app.user2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import app.proto.FollowCheckResp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** Maps each result to its following flag and turns a failure into an [ErrorResponseResult]. */
class CheckFetchFlow(
    private val source: Flow<ApiResult<FollowCheckResp>>
) : suspend (CoroutineScope) -> Any? {

    class CheckResultFlow(
        private val source: Flow<ApiResult<FollowCheckResp>>
    ): Flow<ResponseResult<Boolean>> {

        class CheckResultCollector(
            private val collector: FlowCollector<ResponseResult<Boolean>>
        ): FlowCollector<ApiResult<FollowCheckResp>> {
            /**
             * Reads value.data.isFollowing and value.message; this code runs upstream of catch, so
             * an exception thrown here also ends as an ErrorResponseResult.
             */
            override suspend fun emit(value: ApiResult<FollowCheckResp>) {
                val transformedResult = SuccessResponseResult(
                    value.data.isFollowing,
                    value.message
                )

                collector.emit(transformedResult)
            }
        }

        override suspend fun collect(collector: FlowCollector<ResponseResult<Boolean>>) {
            source.collect(CheckResultCollector(collector))
        }
    }

    class CheckErrorHandler:
        suspend (FlowCollector<ResponseResult<Boolean>>, Throwable) -> Unit {

        override suspend fun invoke(
            collector: FlowCollector<ResponseResult<Boolean>>,
            error: Throwable
        ) {
            collector.emit(ErrorResponseResult(error))
        }
    }

    /**
     * Returns a success built from the first item, or an error if the source throws before any
     * item; a source that completes empty makes first throw NoSuchElementException, which catch
     * does not handle.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return CheckResultFlow(
            source = source.filterNotNull()
        ).catch(
            CheckErrorHandler()
        ).first()
    }

}
