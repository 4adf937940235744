package app.room2

import app.net.ResponsePacket
import app.proto.ChangeRoomModeRsp2
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.ChangeRoomModeRsp
import kotlinx.coroutines.flow.FlowCollector

class RoomModeSuccessResultEmitter<T>(
    private val collector: FlowCollector<ResponseResult<ChangeRoomModeRsp>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val packet = value as ResponsePacket<*>
        // A message of any other type throws ClassCastException.
        val response = packet.message as ChangeRoomModeRsp2

        // A missing roomSettings or roomStateInfo stays null, and RoomMapper is only called on
        // present values. timestamp is passed through unchanged.
        val rsp = ChangeRoomModeRsp(
            response.timestamp,
            response.roomSettings?.let { RoomMapper.toRoomSettings(it) },
            response.roomStateInfo?.let { RoomMapper.toRoomState(it) }
        )

        collector.emit(
            SuccessResponseResult(
                rsp,
                packet.meta
            )
        )
    }
}
