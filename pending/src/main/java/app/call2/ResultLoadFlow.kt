/*
 * Turns a stream of API results into an awaited call-cancel outcome that carries no data. Nulls
 * are dropped, and ResultCollector routes each value through ResultEmitter. Catch turns any
 * exception on the way into an error result for AppLogger.awaitResult.
 */
package app.call2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.CallCancelResp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import flows.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each API result to a success result; a failure upstream is emitted as an error result.
suspend fun ResultLoadFlow(source: Flow<*>): Any? {
    val flow = source.filterNotNull()
    val resultCollector = ResultCollector(flow)
    val catching = resultCollector.catch { emitter, th ->
        emitter.emit(ErrorResponseResult(th))
    }
    return AppLogger.awaitResult(catching)
}

private class ResultCollector(
    private val flow: Flow<Any?>,
) : Flow<ResponseResult<Unit>> {

    override suspend fun collect(collector: FlowCollector<ResponseResult<Unit>>) {
        flow.collect(ResultEmitter(collector))
    }
}

private class ResultEmitter(
    private val collector: FlowCollector<ResponseResult<Unit>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val apiResult = value as ApiResult
        // The cast still runs, so a payload that is not a CallCancelResp throws and surfaces as an
        // ErrorResponseResult through catch.
        val callCancel = apiResult.payload as CallCancelResp
        // Only the API message is kept, and the data slot holds Unit.
        val result = SuccessResponseResult(Unit, apiResult.message)
        collector.emit(result)
    }
}
