/*
 * Converts each CloseMicRsp2 result into a CloseMicRsp holding the seat list mapped by RoomMapper,
 * and emits it with the response headers as a success.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.CloseMicRsp2
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.CloseMicRsp
import kotlinx.coroutines.flow.FlowCollector

class CloseMicResultCollector<T>(
    private val collector: FlowCollector<ResponseResult<T>>
) : FlowCollector<ApiResult<CloseMicRsp2>> {
    override suspend fun emit(value: ApiResult<CloseMicRsp2>) {
        // A null seat_list throws here, unlike EnterSeatResultCollector, which keeps it null.
        val data2 = CloseMicRsp(
            RoomMapper.toSeatList(value.data.seat_list!!),
        )
        collector.emit(SuccessResponseResult(data2, value.headers) as ResponseResult<T>)
    }
}
