/*
 * Waits for the first non-null ApiResult from a feedback-creation call and emits
 * SuccessResponseResult of Unit together with that result's extra. Any upstream exception becomes
 * ErrorResponseResult, and fetch returns the first value either way.
 */
package app.easteregg

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.proto.CreateFeedbackRsp
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class UnitResultFetcher(val source: Flow<ApiResult<CreateFeedbackRsp>>) {
    suspend fun fetch(): Any? {
        return (UnitResultFlow(source.filterNotNull())
                .catch { emit(ErrorResponseResult(it)) }).first()
    }

    class UnitResultFlow(val source: Flow<*>) :
        Flow<ResponseResult<out Unit>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<out Unit>>) {
            source.collect(UnitResultCollector(collector))
        }

        class UnitResultCollector<T>(
            val collector: FlowCollector<ResponseResult<out Unit>>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The response itself is never read, but the cast still throws on a payload of the
                // wrong type, and that exception reaches the catch in fetch.
                val response = (value as ApiResult<*>).result as CreateFeedbackRsp

                collector.emit(SuccessResponseResult(Unit, value.extra))
            }
        }
    }
}
