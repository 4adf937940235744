/*
 * Converts each raw API reply into a successful leave-seat result that holds the mapped seat list
 * and the reply's meta, then emits it downstream.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.LeaveSeatRsp2
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.LeaveSeatRsp
import kotlinx.coroutines.flow.FlowCollector

class LeaveSeatEmitter(
    private val downstream: FlowCollector<ResponseResult<LeaveSeatRsp>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Expects an ApiResult whose data is LeaveSeatRsp2. Any other type throws
        // ClassCastException, and the catch in LeaveSeatCollector turns that into an error result.
        val withContext = value as ApiResult<Any?>
        // A missing seat_list is replaced by a default SeatList2, so RoomMapper.toSeatList never
        // receives null.
        downstream.emit(
            SuccessResponseResult<LeaveSeatRsp>(
                LeaveSeatRsp(
                    RoomMapper.toSeatList(
                        (withContext.data as LeaveSeatRsp2).seat_list ?: app.proto.SeatList2()
                    )
                ),
                withContext.meta
            )
        )
    }
}
