/*
 * Turns the response of a lock-seat call into one ResponseResult holding the room's SeatList. Data
 * moves from the source flow through SeatListFlow into SeatListCollector, which converts seatList
 * with RoomMapper.toSeatList and pairs it with the toast. run wraps this in catch and waits for
 * the first element.
 */
package app.room2

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatList
import app.rpc.ApiResult
import app.proto.LockSeatResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class SeatListFetch(
    private val source: Flow<ApiResult<LockSeatResp>>
) {
    // Maps each API result to a success result, turns a failure into an error result and awaits the outcome.
    suspend fun run(): ResponseResult<SeatList> =
        (
            SeatListFlow(source.filterNotNull())
                .catch { error -> SeatListErrorHandler().handle(this, error) }
        ).first()

    /**
     * Holds no state beyond the source, so it can be collected more than once; each collection
     * builds its own SeatListCollector.
     */
    class SeatListFlow(
        private val source: Flow<ApiResult<LockSeatResp>>
    ) : Flow<ResponseResult<SeatList>> {

        override suspend fun collect(collector: FlowCollector<ResponseResult<SeatList>>) {
            source.collect(
                SeatListCollector(collector)
            )
        }

        class SeatListCollector(
            private val collector: FlowCollector<ResponseResult<SeatList>>
        ) : FlowCollector<ApiResult<LockSeatResp>> {

            override suspend fun emit(value: ApiResult<LockSeatResp>) {
                // A throw here, like one from the source, reaches catch in run and becomes an
                // error result.
                val mapped = RoomMapper.toSeatList(value.data.seatList)
                collector.emit(
                    SuccessResponseResult(
                        mapped,
                        value.toast
                    )
                )
            }
        }
    }

    class SeatListErrorHandler {
        suspend fun handle(
            collector: FlowCollector<ResponseResult<SeatList>>,
            error: Throwable
        ) {
            // Carries the throwable itself, so callers can inspect the cause of the failure.
            collector.emit(ErrorResponseResult(error))
        }
    }
}
