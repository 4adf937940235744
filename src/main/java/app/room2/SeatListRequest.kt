/*
 * Reduces an unlock-seat call to one ResponseResult<SeatList>. SeatListSuccessFlow converts the
 * response's seatList with RoomMapper.toSeatList and keeps the toast. A catch stage after it turns
 * any exception, from the source or the conversion, into an ErrorResponseResult via
 * SeatListErrorHandler. first() returns the earliest item and cancels the rest.
 */
package app.room2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import app.proto.UnlockSeatRsp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.SeatList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.rpc.ApiResult
import kotlinx.coroutines.flow.first

class SeatListRequest(
    private val flow: Flow<ApiResult<UnlockSeatRsp>>
) {
    // Maps each upstream result to a seat list success, turns a failure into an error result
    // and returns the collected value.
    suspend fun CoroutineScope.execute(): ResponseResult<SeatList> =
        (SeatListSuccessFlow(flow.filterNotNull())).catch { SeatListErrorHandler()(this, it) }
            .first()

    private class SeatListSuccessFlow(
        private val source: Flow<ApiResult<UnlockSeatRsp>>
    ) : Flow<ResponseResult<SeatList>> {
        override suspend fun collect(
            collector: FlowCollector<ResponseResult<SeatList>>
        ) {
            source.collect(
                object : FlowCollector<Any?> {
                    override suspend fun emit(value: Any?) {
                        // A value that is not an ApiResult throws on this cast. Since that happens
                        // upstream of catch, the caller gets an error result rather than an
                        // exception.
                        val result = value as ApiResult<UnlockSeatRsp>
                        collector.emit(
                            SuccessResponseResult(
                                value = RoomMapper.toSeatList(result.data.seatList),
                                toast = result.toast
                            )
                        )
                    }
                }
            )
        }
    }

    private class SeatListErrorHandler {
        suspend operator fun invoke(
            collector: FlowCollector<ResponseResult<SeatList>>,
            error: Throwable
        ) {
            // This is emitted into the catch stage's collector, so first() receives it as the
            // call's only result.
            collector.emit(ErrorResponseResult(error))
        }
    }
}
