/*
 * Turns a location-report response stream into a single ResponseResult<Unit>. Null items are
 * dropped, and the first remaining ApiResult becomes a SuccessResponseResult that carries only its
 * extra. Any exception thrown while producing or mapping that item is emitted as an
 * ErrorResponseResult instead. first() ends collection after one value, so later items are never
 * mapped.
 */
package nearby.pages

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import app.proto.ReportLocationRsp

class NearbyActionFetch(private val flow: Flow<ApiResult<ReportLocationRsp>>) {

    suspend fun fetch() = ActionResultFlow(flow.filterNotNull())
        .catch(ActionErrorEmitter())
        .first()

    /**
     * Sits upstream of first(), so it sees only exceptions from the source flow or from
     * ActionResultCollector.
     */
    private class ActionErrorEmitter : suspend (FlowCollector<ResponseResult<Unit>>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<ResponseResult<Unit>>, e: Throwable) {
            collector.emit(ErrorResponseResult(e))
        }
    }

    private class ActionResultFlow(
        private val flow: Flow<ApiResult<ReportLocationRsp>>
    ) : Flow<ResponseResult<Unit>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<Unit>>) {
            flow.collect(ActionResultCollector(collector))
        }

        private class ActionResultCollector(
            private val collector: FlowCollector<ResponseResult<Unit>>
        ) : FlowCollector<ApiResult<ReportLocationRsp>> {
            override suspend fun emit(t: ApiResult<ReportLocationRsp>) {
                // The response payload is not copied; the caller gets Unit plus the ApiResult's
                // extra.
                collector.emit(t.data.run { SuccessResponseResult(Unit, t.extra) })
            }
        }
    }
}
