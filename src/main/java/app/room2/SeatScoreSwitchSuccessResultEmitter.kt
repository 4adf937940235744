/*
 * Converts each raw seat-score-switch response into a SuccessResponseResult that holds a
 * ChangeSeatScoreSwitchRsp and the packet's toast.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.ChangeSeatScoreSwitchRsp2
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.ChangeSeatScoreSwitchRsp
import kotlinx.coroutines.flow.FlowCollector

class SeatScoreSwitchSuccessResultEmitter<T>(
    private val collector: FlowCollector<ResponseResult<ChangeSeatScoreSwitchRsp>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // An element that is not an ApiResult, or whose data is not a ChangeSeatScoreSwitchRsp2,
        // throws ClassCastException here.
        val packet = value as ApiResult<*>
        val response = packet.data as ChangeSeatScoreSwitchRsp2

        // Room settings that are missing stay null and skip RoomMapper, and the timestamp passes
        // through unchanged.
        val rsp = ChangeSeatScoreSwitchRsp(
            response.timestamp,
            response.room_settings?.let {
                RoomMapper.toRoomSettings(it)
            }
        )

        collector.emit(
            SuccessResponseResult(
                rsp,
                packet.toast
            )
        )
    }
}
