/*
 * Reads a seat list from the first non-null upstream value. That value must be an ApiResult
 * carrying a PickSeatRsp. The loader returns a success wrapping the mapped SeatList, or an
 * ErrorResponseResult if upstream or the cast throws. SeatListFlow does the mapping, and the
 * loader adds null filtering, error capture and the single-element cut-off.
 */
package app.room2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.proto.PickSeatRsp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.rpc.ApiResult

internal class SeatListLoader(private val flow: Flow<Any>) {
    /**
     * A CoroutineScope receiver is required. If upstream completes empty, first() throws rather
     * than returning an error result.
     */
    suspend operator fun CoroutineScope.invoke(): Any? {
        return ((SeatListFlow(flow.filterNotNull())).catch { error ->
                emit(ErrorResponseResult(error))
            }).first()
    }

    internal class SeatListFlow(
        private val flow: Flow<Any>
    ) : Flow<ResponseResult<SeatList?>> {

        override suspend fun collect(collector: FlowCollector<ResponseResult<SeatList?>>) {
            flow.collect(SeatListMapper(collector))
        }

        private class SeatListMapper(
            private val collector: FlowCollector<ResponseResult<SeatList?>>
        ) : FlowCollector<Any> {
            /**
             * A missing seat_list gives a success with a null value, not an error. The response
             * toast is forwarded either way.
             */
            override suspend fun emit(value: Any) {
                val response = value as ApiResult<*>
                val pickSeatRsp = (response.data as PickSeatRsp)
                collector.emit(
                    SuccessResponseResult(
                        value = pickSeatRsp.seat_list?.let(RoomMapper::toSeatList),
                        toast = response.toast
                    )
                )
            }
        }
    }
}
