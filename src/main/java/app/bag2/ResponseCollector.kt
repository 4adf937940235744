/*
 * Turns the first non-null item of an ApiResult flow into one ResponseResult<Unit>. If the
 * upstream throws before that, the result is an ErrorResponseResult holding the throwable.
 * ResponseFlow wraps the source and maps each item through ResponseEmitter, catch adds
 * ErrorHandler, and first() stops collection after one value.
 */
package app.bag2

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

class ResponseCollector(private val source: Flow<ApiResult<*>>) {

    /**
     * If the source completes without a non-null item, first() throws NoSuchElementException
     * rather than returning null.
     */
    suspend fun CoroutineScope.collect(): Any? {
        // Simple callback for error handling
        val errorHandler = ErrorHandler()
        
        // Maps each upstream item to a success result
        val responseFlow = ResponseFlow(source.filterNotNull())
        
        // Emits an error result when the upstream fails
        return responseFlow.catch { errorHandler(this, it) }
            .first()
    }

    private class ErrorHandler {
        suspend operator fun invoke(iFlowCollector: FlowCollector<ResponseResult<Unit>>, e: Throwable) {
            iFlowCollector.emit(ErrorResponseResult(e))
        }
    }
    
    private class ResponseFlow(
        private val upstream: Flow<ApiResult<*>>
    ) : Flow<ResponseResult<Unit>> {
        
        override suspend fun collect(collector: FlowCollector<ResponseResult<Unit>>) {
            upstream.collect(ResponseEmitter(collector))
        }
        
        private class ResponseEmitter(
            private val downstream: FlowCollector<ResponseResult<Unit>>
        ) : FlowCollector<Any?> {
            
            override suspend fun emit(value: Any?) {
                // Only the item's extra is kept. The success value is always Unit.
                val result = value as ApiResult<*>
                downstream.emit(SuccessResponseResult(Unit, result.extra))
            }
        }
    }
}
