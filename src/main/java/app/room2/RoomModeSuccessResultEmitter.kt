/*
 * Converts each raw room-mode response into a SuccessResponseResult that carries a
 * ChangeRoomModeRsp and the packet's toast.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.ChangeRoomModeRsp2
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.ChangeRoomModeRsp
import kotlinx.coroutines.flow.FlowCollector

class RoomModeSuccessResultEmitter<T>(
    private val collector: FlowCollector<ResponseResult<ChangeRoomModeRsp>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Both casts throw ClassCastException on an unexpected value, and RoomModeRequestFlow's
        // catch handler turns that into an error result.
        val packet = value as ApiResult<*>
        val response = packet.data as ChangeRoomModeRsp2

        // Settings and state that are null stay null and skip RoomMapper, and the timestamp passes
        // through unchanged.
        val rsp = ChangeRoomModeRsp(
            response.timestamp,
            response.room_settings?.let { RoomMapper.toRoomSettings(it) },
            response.room_state_info?.let { RoomMapper.toRoomState(it) }
        )

        collector.emit(
            SuccessResponseResult(
                rsp,
                packet.toast
            )
        )
    }
}
