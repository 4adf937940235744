/*
 * Exposes an untyped source as a flow of leave-seat results. Each collect call collects the source
 * again through a new LeaveSeatEmitter, which converts items for the given collector.
 */
package app.room2

import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.room.LeaveSeatRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LeaveSeatFlowMapper(
    private val source: Flow<*>
) : Flow<ResponseResult<LeaveSeatRsp>> {

    override suspend fun collect(
        collector: FlowCollector<ResponseResult<LeaveSeatRsp>>
    ) {
        source.collect(
            LeaveSeatEmitter(collector)
        )
    }
}
