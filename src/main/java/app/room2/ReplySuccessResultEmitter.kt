package app.room2

import app.rpc.ApiResult
import app.proto.CancelApplyEnterSeatRsp
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same as SuccessResultEmitter but requires CancelApplyEnterSeatRsp; success carries Unit plus the
 * packet's meta.
 */
class ReplySuccessResultEmitter<T>(
    private val collector: FlowCollector<ResponseResult<Unit>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a ResponsePacket throws ClassCastException.
        val packet = value as ApiResult<*>
        // Only the type of the response is checked; its content is not used
        packet.data as CancelApplyEnterSeatRsp

        collector.emit(
            SuccessResponseResult(
                Unit,
                packet.toast
            )
        )
    }
}
