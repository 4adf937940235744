/*
 * Turns the response of an unlock-seat call into one ResponseResult holding the room's SeatList.
 * SeatListAltCollector maps the response's seatList with RoomMapper.toSeatList and pairs it with
 * the toast text. SeatListAltFlow routes every source item through a collector built for each
 * collection, and run adds catch and takes the first result. Apart from its response type, it
 * follows the same steps as SeatListFetch.
 */
package app.room2

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatList
import app.rpc.ApiResult
import app.proto.UnlockSeatRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Same pipeline as SeatListFetch, but fed by UnlockSeatRsp. Both reduce their response to a
 * SeatList through seats.toSeatList().
 */
class SeatListAltFetch(
    private val source: Flow<ApiResult<UnlockSeatRsp>>
) {
    // Maps each API result to a success result, turns a failure into an error result and awaits the outcome.
    suspend fun run(): ResponseResult<SeatList> =
        (
            SeatListAltFlow(source.filterNotNull())
                .catch { error -> SeatListAltErrorHandler().handle(this, error) }
        ).first()

    class SeatListAltFlow(
        private val source: Flow<ApiResult<UnlockSeatRsp>>
    ) : Flow<ResponseResult<SeatList>> {

        // Each collect call collects the source again, with its own SeatListAltCollector.
        override suspend fun collect(collector: FlowCollector<ResponseResult<SeatList>>) {
            source.collect(
                SeatListAltCollector(collector)
            )
        }

        class SeatListAltCollector(
            private val collector: FlowCollector<ResponseResult<SeatList>>
        ) : FlowCollector<ApiResult<UnlockSeatRsp>> {

            override suspend fun emit(value: ApiResult<UnlockSeatRsp>) {
                // This runs upstream of catch, so an exception while mapping comes back as an
                // ErrorResponseResult rather than being thrown from run.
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

    class SeatListAltErrorHandler {
        suspend fun handle(
            collector: FlowCollector<ResponseResult<SeatList>>,
            error: Throwable
        ) {
            // Emitted from the catch block, this becomes the only element, so run returns it.
            collector.emit(ErrorResponseResult(error))
        }
    }
}
