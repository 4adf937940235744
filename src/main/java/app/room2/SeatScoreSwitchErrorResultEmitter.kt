/*
 * Has the signature of a Flow.catch handler. It emits the caught Throwable, wrapped in an
 * ErrorResponseResult, as a ResponseResult<ChangeSeatScoreSwitchRsp>.
 */
package app.room2

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.room.ChangeSeatScoreSwitchRsp
import kotlinx.coroutines.flow.FlowCollector

class SeatScoreSwitchErrorResultEmitter {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseResult<ChangeSeatScoreSwitchRsp>>,
        error: Throwable
    ) {
        collector.emit(
            ErrorResponseResult(error)
        )
    }
}
