/*
 * Turns a stream of API results into an awaited fake-call-end outcome. Nulls are dropped, and
 * FakeCallEndCollector routes each remaining value through FakeCallEndEmitter to build a success
 * result. Any exception raised on the way is turned into an error result by catch before
 * AppLogger.awaitResult gets the flow.
 */
package app.call2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.RelationCardRenderer
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.FakeCallEndResp
import flows.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each API result to a FakeCallEndResp success result; a failure upstream is emitted as an error result.
suspend fun FakeCallEndFlow(source: Flow<*>): Any? {
    val flow = source.filterNotNull()
    val resultCollector = FakeCallEndCollector(flow)
    // The casts in FakeCallEndEmitter run upstream of catch, so a value or payload of the wrong
    // type ends up as an ErrorResponseResult instead of escaping.
    val catching = resultCollector.catch { emitter, th ->
        emitter.emit(ErrorResponseResult(th))
    }
    return AppLogger.awaitResult(catching)
}

private class FakeCallEndCollector(
    private val flow: Flow<Any?>,
) : Flow<ResponseResult<FakeCallEndResp>> {

    override suspend fun collect(collector: FlowCollector<ResponseResult<FakeCallEndResp>>) {
        flow.collect(FakeCallEndEmitter(collector))
    }
}

private class FakeCallEndEmitter(
    private val collector: FlowCollector<ResponseResult<FakeCallEndResp>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val apiResult = value as ApiResult
        val relationCard = apiResult.payload as RelationCardRenderer
        val payload = relationCard.let {
            // The response copies three fields from the relation card, while the API message
            // travels separately in the success result.
            FakeCallEndResp(
                it.targetUserId(),
                it.relation(),
                it.semanticIntent(),
            )
        }
        val result = SuccessResponseResult(payload, apiResult.message)
        collector.emit(result)
    }
}
