/*
 * Turns an untyped source flow into ResponseResult<Unit> values by collecting it through
 * ReplySuccessResultEmitter, which converts each element.
 */
package app.room2

import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReplyResponseResultFlow(
    private val source: Flow<*>
) : Flow<ResponseResult<Unit>> {

    override suspend fun collect(collector: FlowCollector<ResponseResult<Unit>>) {
        source.collect(ReplySuccessResultEmitter<Any?>(collector))
    }
}
