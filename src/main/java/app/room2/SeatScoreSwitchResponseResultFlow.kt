/*
 * Turns an untyped source flow into seat-score-switch results by handing each element to
 * SeatScoreSwitchSuccessResultEmitter, which builds the ResponseResult<ChangeSeatScoreSwitchRsp>
 * sent to the collector.
 */
package app.room2

import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.room.ChangeSeatScoreSwitchRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeatScoreSwitchResponseResultFlow(
    private val source: Flow<*>
) : Flow<ResponseResult<ChangeSeatScoreSwitchRsp>> {

    override suspend fun collect(collector: FlowCollector<ResponseResult<ChangeSeatScoreSwitchRsp>>) {
        source.collect(SeatScoreSwitchSuccessResultEmitter<Any?>(collector))
    }
}
