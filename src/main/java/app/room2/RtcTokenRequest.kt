/*
 * Turns the first element of a request flow into an RTC token result. Nulls are dropped, and the
 * element is read as ApiResult<RefreshRtcTokenRsp>. Its token is mapped by RoomMapper.toRtcToken
 * and wrapped with the message in SuccessResponseResult, while failures become
 * ErrorResponseResult. RtcTokenFlow passes source elements to RtcTokenCollector, and invoke adds
 * catch and first.
 */
package app.room2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import app.proto.RefreshRtcTokenRsp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RtcToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class RtcTokenRequest(private val flow: Flow<*>) {

    class RtcTokenFlow(
        private val flow: Flow<*>
    ) : Flow<ResponseResult<RtcToken>> {

        suspend override fun collect(collector: FlowCollector<ResponseResult<RtcToken>>) {
            flow.collect(RtcTokenCollector(collector))
        }
    }

    class RtcTokenCollector<T>(
        private val collector: FlowCollector<ResponseResult<RtcToken>>
    ) : FlowCollector<T> {

        suspend override fun emit(value: T) {
            val apiResult = value as ApiResult<RefreshRtcTokenRsp>

            val result = SuccessResponseResult(
                RoomMapper.toRtcToken(apiResult.value.token),
                apiResult.message
            )

            collector.emit(result)
        }
    }

    class RtcTokenErrorHandler {

        suspend operator fun invoke(collector: FlowCollector<ResponseResult<RtcToken>>, error: Throwable) {
            collector.emit(ErrorResponseResult<RtcToken>(error))
        }
    }

    // Maps the wrapped request flow and emits an error result when it fails.
    suspend operator fun invoke(): Any {
        val baseRequest = RtcTokenFlow(flow.filterNotNull())
        val errorHandler = RtcTokenErrorHandler()
        // catch is applied after RtcTokenFlow, so an exception from the source or from the mapping
        // emits an error result, and first() then returns it. An empty source makes first() throw
        // NoSuchElementException.
        return (baseRequest.catch { errorHandler(this, it) }).first()
    }

}
