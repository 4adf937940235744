/*
 * Produces the room's custom tags as one ResponseResult. RoomTagsFlow forwards each API response
 * to RoomTagsCollector, which maps every tag through RoomMapper.toRoomTag and emits a success
 * result carrying the response's toast. run adds catch, so an upstream failure becomes one
 * ErrorResponseResult, and then returns the first result.
 */
package app.room2

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomTag
import app.rpc.ApiResult
import app.proto.GetRoomCustomTagResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class RoomTagsFetch(
    private val source: Flow<ApiResult<GetRoomCustomTagResp>>
) {
    // Maps each API result to a success result, turns a failure into an error result and awaits the outcome.
    suspend fun run(): ResponseResult<List<RoomTag>> =
        (
            RoomTagsFlow(source.filterNotNull())
                .catch { error -> RoomTagsErrorHandler().handle(this, error) }
        ).first()

    class RoomTagsFlow(
        private val source: Flow<ApiResult<GetRoomCustomTagResp>>
    ) : Flow<ResponseResult<List<RoomTag>>> {

        override suspend fun collect(collector: FlowCollector<ResponseResult<List<RoomTag>>>) {
            source.collect(
                RoomTagsCollector(collector)
            )
        }

        class RoomTagsCollector(
            private val collector: FlowCollector<ResponseResult<List<RoomTag>>>
        ) : FlowCollector<ApiResult<GetRoomCustomTagResp>> {

            override suspend fun emit(value: ApiResult<GetRoomCustomTagResp>) {
                // map keeps the tag order, and an empty tag list yields a success result with an
                // empty list. A throw here reaches catch.
                val mapped = value.data.tags.map(RoomMapper::toRoomTag)
                collector.emit(
                    SuccessResponseResult(
                        mapped,
                        value.toast
                    )
                )
            }
        }
    }

    class RoomTagsErrorHandler {
        suspend fun handle(
            collector: FlowCollector<ResponseResult<List<RoomTag>>>,
            error: Throwable
        ) {
            // Emitting from catch ends the flow with this single element, which first then
            // returns.
            collector.emit(ErrorResponseResult(error))
        }
    }
}
