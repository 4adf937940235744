/*
 * Produces a seat list result. Null elements are filtered out, the source is cast to
 * Flow<ApiResult<UnmuteSeatResponse>> and wrapped in SeatListFetchFlow, and any failure becomes an
 * ErrorResponseResult<SeatList>.
 */
package app.room2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import app.proto.UnmuteSeatResponse
import app.rpc.ApiResult
import com.live.darling.data.model.room.SeatList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class RequestFlow(private val flow: Flow<*>) {

    class RequestErrorHandler {

        suspend operator fun invoke(collector: FlowCollector<ResponseResult<SeatList>>, error: Throwable) {
            collector.emit(ErrorResponseResult<SeatList>(error))
        }
    }

    // Maps the wrapped request flow and emits an error result when it fails.
    suspend operator fun invoke(): Any {
        val baseRequest = SeatListFetchFlow(flow.filterNotNull() as Flow<ApiResult<UnmuteSeatResponse>>)
        val errorHandler = RequestErrorHandler()
        // first() returns the first emitted result, which is either the wrapped flow's value or
        // the error result. It throws NoSuchElementException if nothing is emitted.
        return (baseRequest.catch { errorHandler(this, it) }).first()
    }

}
