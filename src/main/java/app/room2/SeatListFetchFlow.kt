/*
 * Adapts an unmute-seat call flow into a flow of ResponseResult<SeatList>, with one success per
 * upstream item. Each success is built from the response's seat_list via RoomMapper.toSeatList,
 * plus the result's toast.
 */
package app.room2

import app.proto.UnmuteSeatResponse
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.rpc.ApiResult

class SeatListFetchFlow(
    private val source: Flow<ApiResult<UnmuteSeatResponse>>
) : Flow<ResponseResult<SeatList>> {

    override suspend fun collect(
        collector: FlowCollector<ResponseResult<SeatList>>
    ) {
        source.collect(
            object : FlowCollector<Any?> {
                // Nothing here catches, so a failed cast or mapping, or a source error, propagates
                // to whoever collects this flow.
                override suspend fun emit(value: Any?) {
                    val result = value as ApiResult<UnmuteSeatResponse>
                    collector.emit(
                        SuccessResponseResult(
                            value = RoomMapper.toSeatList(result.data.seat_list),
                            toast = result.toast
                        )
                    )
                }
            }
        )
    }
}
