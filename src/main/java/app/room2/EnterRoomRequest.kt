/*
 * Turns the first element of a request flow into an enter-room result. Null elements are dropped,
 * and each remaining element is read as ApiResult<EnterRsp2> and mapped into
 * SuccessResponseResult<EnterRsp>. Any exception from the source or from the mapping becomes an
 * ErrorResponseResult. EnterRoomFlow hands the source's elements to EnterRoomCollector, which maps
 * them and forwards them downstream, and invoke wraps this with catch and first.
 */
package app.room2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import app.proto.EnterRsp2
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.EnterRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class EnterRoomRequest(private val flow: Flow<*>) {

    class EnterRoomFlow(
        private val flow: Flow<*>
    ) : Flow<ResponseResult<EnterRsp>> {

        suspend override fun collect(collector: FlowCollector<ResponseResult<EnterRsp>>) {
            flow.collect(EnterRoomCollector(collector))
        }
    }

    class EnterRoomCollector<T>(
        private val collector: FlowCollector<ResponseResult<EnterRsp>>
    ) : FlowCollector<T> {

        suspend override fun emit(value: T) {
            val apiResult = value as ApiResult<EnterRsp2>

            // Each nested part is mapped only when it is present, so a missing part stays null in
            // EnterRsp. room_convention is passed through unmapped, and the user info mapper gets
            // null as its second argument.
            val mappedResult = EnterRsp(
                rtcToken = apiResult.value.rtc_token?.let(RoomMapper::toRtcToken),
                roomDetail = apiResult.value.room_detail?.let(RoomMapper::toRoomDetail),
                roomUser = apiResult.value.room_user_info?.let { RoomMapper.toRoomUserInfo(it, null) },
                roomState = apiResult.value.room_state_info?.let(RoomMapper::toRoomState),
                roomConvention = apiResult.value.room_convention
            )

            val result = SuccessResponseResult(
                value = mappedResult,
                toast = apiResult.message
            )

            collector.emit(result)
        }
    }

    class EnterRoomErrorHandler {

        suspend operator fun invoke(collector: FlowCollector<ResponseResult<EnterRsp>>, error: Throwable) {
            collector.emit(ErrorResponseResult<EnterRsp>(error))
        }
    }

    // Maps the wrapped request flow and emits an error result when it fails.
    suspend operator fun invoke(): Any {
        val baseRequest = EnterRoomFlow(flow.filterNotNull())
        val errorHandler = EnterRoomErrorHandler()
        // catch sits after the mapping, so a mapping failure also becomes an error result. first()
        // returns the first result and stops collection, and it throws NoSuchElementException if
        // the filtered source completes without emitting.
        return (baseRequest.catch { errorHandler(this, it) }).first()
    }

}
