/*
 * Turns the first non-null item of a flow into a ResponseResult, run as an invoke operator on a
 * CoroutineScope. Items pass through ResultCollector and become a success result carrying the
 * item's extra. The catch stage turns any exception raised upstream of it, including a failed cast
 * in ResultCollector, into an error result.
 */
package app.chat

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.InviteSendGiftResp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class ResultFlowCoroutine(private val flow: Flow<Any>) {

    suspend operator fun CoroutineScope.invoke(): Any {
        val source = flow.filterNotNull()
        // Wraps every upstream item into a success result
        val mapped = object : Flow<ResponseResult<Unit>> {
            override suspend fun collect(collector: FlowCollector<ResponseResult<Unit>>) {
                source.collect(ResultCollector(collector))
            }
        }
        // Turns an upstream failure into an error result
        val caught = mapped.catch { error ->
            emit(ErrorResponseResult(error))
        }
        // first() cancels collection after one result; an empty flow makes it throw
        // NoSuchElementException.
        return caught.first()
    }

    class ResultCollector(private val collector: FlowCollector<ResponseResult<Unit>>) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            // Only an ApiResult whose data is InviteSendGiftResp passes; anything else throws
            // ClassCastException here.
            value as ApiResult<*>
            value.data as InviteSendGiftResp
            return collector.emit(SuccessResponseResult(Unit, value.extra))
        }
    }
}
