/*
 * Passes each non-null seat list to the seat list provider of the current room session. Null
 * emissions are skipped.
 */
package app.live.room2

import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.live.darling.data.model.room.SeatList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeatListCollector(
    private val flow: Flow<SeatList?>
) {
    suspend fun collectSeatList() {
        flow.collect(SeatListHandler())
    }

    private class SeatListHandler : FlowCollector<SeatList?> {
        override suspend fun emit(list: SeatList?) {
            // A null emission leaves the last seat list shown unchanged.
            list?.let {
                val viewModelHost = RoomManager.instance.currentSession as? ViewModelHost
                viewModelHost?.seatListProvider?.updateSeatList(it)
            }
        }

    }

}
