/*
 * Takes the first game-config reply from a flow and maps it into a GetSudGameConfigRsp with an
 * optional wait countdown. fetch drops nulls and wraps the flow in GameConfigFlow, whose
 * GameConfigCollector converts each reply. Upstream exceptions become error results, and first()
 * keeps one result and cancels collection.
 */
package app.fetch

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.GameConfigRsp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.game.GameWaitCountDown
import com.live.darling.data.model.game.GetSudGameConfigRsp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class GameConfigQuery(val source: Flow<ApiResult<*>>) {
    // Map each reply to a success result; a failure becomes an error result.
    suspend fun fetch(): ResponseResult<GetSudGameConfigRsp> {
        val mapped = GameConfigFlow(source.filterNotNull())
        // If the source completes with no reply, nothing is emitted, so first() throws
        // NoSuchElementException, which this catch does not handle.
        return mapped.catch { error ->
            emit(ErrorResponseResult(error))
        }.first()
    }

    private class GameConfigFlow(private val upstream: Flow<ApiResult<*>>) : Flow<ResponseResult<GetSudGameConfigRsp>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<GetSudGameConfigRsp>>) {
            upstream.collect(GameConfigCollector(collector))
        }
    }

    private class GameConfigCollector(
        private val collector: FlowCollector<ResponseResult<GetSudGameConfigRsp>>,
    ) : FlowCollector<ApiResult<*>> {
        override suspend fun emit(value: ApiResult<*>) {
            val data = value.data as GameConfigRsp
            // A reply without count_down gives a null countdown rather than an error; the three
            // fields keep their order.
            val waitCountDown = data.count_down?.let {
                GameWaitCountDown(
                    it.start_time,
                    it.now_ts,
                    it.count_down,
                )
            }
            val payload = GetSudGameConfigRsp(waitCountDown, data.is_need_count_down)
            // The payload goes out with the reply's toast as its message.
            collector.emit(SuccessResponseResult(payload, value.toast))
        }
    }
}
