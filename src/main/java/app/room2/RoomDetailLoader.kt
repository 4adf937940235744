/*
 * Fetches room information. It takes the first non-null upstream value, reads a GetRoomStateRsp
 * from it, and returns a success holding a pair of mapped room detail and room state. Any
 * exception is returned as an ErrorResponseResult instead. RoomDetailFlow casts and maps each
 * value, and the loader filters nulls, captures errors and stops after one element.
 */
package app.room2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.proto.GetRoomStateRsp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomDetail
import com.live.darling.data.model.room.RoomStateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.rpc.ApiResult

/**
 * @Description 获取房间信息
 */

internal class RoomDetailLoader(
    private val flow: Flow<Any>
) {
    /**
     * A CoroutineScope receiver is needed at the call site. The catch also covers a failed cast
     * inside RoomDetailMapper. If no non-null value arrives, first() throws
     * NoSuchElementException.
     */
    suspend operator fun CoroutineScope.invoke(): Any? {
        return ((RoomDetailFlow(flow.filterNotNull())).catch { error ->
                emit(ErrorResponseResult(error))
            }).first()
    }

    internal class RoomDetailFlow(
        private val flow: Flow<Any>
    ) : Flow<ResponseResult<Pair<RoomDetail?, RoomStateInfo?>>> {

        override suspend fun collect(collector: FlowCollector<ResponseResult<Pair<RoomDetail?, RoomStateInfo?>>>) {
            flow.collect(RoomDetailMapper(collector))
        }

        private class RoomDetailMapper(
            private val collector: FlowCollector<ResponseResult<Pair<RoomDetail?, RoomStateInfo?>>>
        ) : FlowCollector<Any> {
            /**
             * Each half of the pair is null on its own when the response lacks room_detail or
             * room_state_info. RoomMapper runs only on the parts present, so a response with
             * neither still succeeds as (null, null).
             */
            override suspend fun emit(value: Any) {
                val it = value as ApiResult<*>
                val result = it.data as GetRoomStateRsp
                collector.emit(
                    SuccessResponseResult(
                        value = Pair(
                            result.room_detail?.let(RoomMapper::toRoomDetail),
                            result.room_state_info?.let(RoomMapper::toRoomState)
                        ),
                        toast = it.toast
                    )
                )
            }
        }
    }
}
