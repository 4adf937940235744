/*
 * Passes every RoomStateInfo the flow emits to applyRoomState, one at a time in emission order.
 */
package app.live.room2

import com.live.darling.data.model.room.RoomStateInfo
import kotlinx.coroutines.flow.Flow
import state.applyRoomState

internal suspend fun roomStateInfoJob(
    checkSafeMode: Flow<RoomStateInfo>
) {
    checkSafeMode.collect { applyRoomState(it) }
}
