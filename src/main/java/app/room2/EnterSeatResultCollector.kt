/*
 * Turns each EnterSeatRsp2 result into an EnterSeatRsp whose seat list is mapped through
 * RoomMapper, then emits it as a success result with the response headers.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.EnterSeatRsp2
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.EnterSeatRsp
import kotlinx.coroutines.flow.FlowCollector

class EnterSeatResultCollector<T>(
    private val collector: FlowCollector<ResponseResult<T>>
) : FlowCollector<ApiResult<EnterSeatRsp2>> {
    override suspend fun emit(value: ApiResult<EnterSeatRsp2>) {
        val data2 = EnterSeatRsp(
            value.data.seat_list?.let(RoomMapper::toSeatList),
        )
        collector.emit(SuccessResponseResult(data2, value.headers) as ResponseResult<T>)
    }
}
