/*
 * Turns each CreateRsp2 result into a CreateRsp holding only the room_id, emitted as a success
 * result together with the response headers.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.CreateRsp2
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.CreateRsp
import kotlinx.coroutines.flow.FlowCollector

class CreateRoomResultCollector<T>(
    private val collector: FlowCollector<ResponseResult<T>>
) : FlowCollector<ApiResult<CreateRsp2>> {
    override suspend fun emit(value: ApiResult<CreateRsp2>) {
        val data2 = CreateRsp(
            value.data.room_id,
        )
        // The unchecked cast assumes T is CreateRsp, which CreateRoomResultFlow supplies.
        collector.emit(SuccessResponseResult(data2, value.headers) as ResponseResult<T>)
    }
}
