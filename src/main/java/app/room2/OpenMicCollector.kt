/*
 * Adapts an open-mic API result for a downstream collector, converting the protocol seat list with
 * RoomMapper.toSeatList and passing on the result message.
 */
package app.room2

import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.OpenMicRsp
import app.rpc.ApiResult
import app.proto.OpenMicRsp2
import kotlinx.coroutines.flow.FlowCollector

class OpenMicCollector(
    private val collector: FlowCollector<ResponseResult<OpenMicRsp>>
) : FlowCollector<ApiResult<OpenMicRsp2>> {

    override suspend fun emit(value: ApiResult<OpenMicRsp2>) {
        // A null seat_list falls back to a default-constructed SeatList2, so an OpenMicRsp is
        // still built.
        val result = OpenMicRsp(RoomMapper.toSeatList(value.data.seat_list ?: app.proto.SeatList2()))
        collector.emit(
            SuccessResponseResult(
                result,
                value.message
            )
        )
    }
}
