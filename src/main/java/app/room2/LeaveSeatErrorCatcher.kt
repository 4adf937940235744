/*
 * Catch handler for the leave-seat pipeline. Any throwable from upstream is emitted as
 * ErrorResponseResult, so the first() in LeaveSeatCollector returns an error result instead of
 * failing.
 */
package app.room2

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.room.LeaveSeatRsp
import kotlinx.coroutines.flow.FlowCollector

class LeaveSeatErrorCatcher : suspend (FlowCollector<ResponseResult<LeaveSeatRsp>>, Throwable)->Unit{

    override suspend fun invoke(
        collector: FlowCollector<ResponseResult<LeaveSeatRsp>>,
        error: Throwable
    ) {
        collector.emit(
            ErrorResponseResult(
                error
            )
        )
    }
}
