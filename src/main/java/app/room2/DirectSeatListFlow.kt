/*
 * Turns an untyped upstream flow into seat-list results. Each value is cast to an ApiResult
 * holding a KickSeatResponse. Its seat list is mapped through RoomMapper and sent downstream as a
 * SuccessResponseResult with the response toast. Nothing here catches a failed cast or a missing
 * list.
 */
package app.room2

import app.proto.KickSeatResponse
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.rpc.ApiResult

internal class DirectSeatListFlow(
    private val flow: Flow<Any>
) : Flow<ResponseResult<SeatList>> {

    override suspend fun collect(collector: FlowCollector<ResponseResult<SeatList>>) {
        flow.collect(DirectSeatListMapper(collector))
    }

    private class DirectSeatListMapper(
        private val collector: FlowCollector<ResponseResult<SeatList>>
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            val response = value as ApiResult<*>
            val pickSeatRsp = (response.data as KickSeatResponse)
            // The !! makes a null seat_list throw here. SeatListLoader, by contrast, passes a null
            // list on as a null value.
            collector.emit(
                SuccessResponseResult(
                    value = RoomMapper.toSeatList(pickSeatRsp.seat_list!!),
                    toast = response.toast
                )
            )
        }
    }
}
