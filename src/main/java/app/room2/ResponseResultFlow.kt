/*
 * Turns an untyped source flow into ResponseResult<Unit> values, handing each source element to
 * SuccessResultEmitter, which emits the converted result.
 */
package app.room2

import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseResultFlow(
    private val source: Flow<*>
) : Flow<ResponseResult<Unit>> {

    override suspend fun collect(collector: FlowCollector<ResponseResult<Unit>>) {
        source.collect(SuccessResultEmitter<Any?>(collector))
    }
}
