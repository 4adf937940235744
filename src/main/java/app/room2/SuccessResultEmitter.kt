package app.room2

import app.rpc.ApiResult
import app.proto.ApproveApplyEnterSeatRsp
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each ResponsePacket into a Unit success result that keeps the packet's meta.
 */
class SuccessResultEmitter<T>(
    private val collector: FlowCollector<ResponseResult<Unit>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value throws ClassCastException here, which ends the collection.
        val packet = value as ApiResult<*>
        // Only the type of the response is checked; its content is not used
        packet.data as ApproveApplyEnterSeatRsp

        collector.emit(
            SuccessResponseResult(
                Unit,
                packet.toast
            )
        )
    }
}
