/*
 * Turns ban events into forced room exits for the current session. Nothing happens unless the
 * current session is a ViewModelHost with a known room id. Only the two ban types matched below
 * cause an exit, and the exit is made through RoomManager with a reason that tells the two kinds
 * of ban apart.
 */
package app.live.room2

import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.live.darling.data.model.localmodel.live.RoomLevelType
import com.live.darling.data.model.room.BanOptType
import com.live.darling.libs.event.model.RoomPunishEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PunishEventCollector(
    private val flow: Flow<RoomPunishEvent>
) {
    suspend fun collectPunishEvents() {
        flow.collect(PunishEventHandler())
    }

    private class PunishEventHandler : FlowCollector<RoomPunishEvent> {
        override suspend fun emit(event: RoomPunishEvent) {
            val viewModelHost = RoomManager.instance.currentSession as? ViewModelHost
            viewModelHost?.roomInfoViewModel?.roomId?.let { roomId ->
                when (event.banType) {
                    // A room ban only matters for the room being shown. A ban event for room 7
                    // while the user is in room 9 is ignored.
                    BanOptType.ACCOUNT_BAN_OPT_BAN_ROOM -> {
                        if (event.roomId == roomId) {
                            RoomManager.instance.exitRoom(
                                true,
                                RoomLevelType.ROOM_BE_BAN
                            )
                        }
                    }
                    // An entry ban exits regardless of the event's room id, as long as the user is
                    // in some room.
                    BanOptType.ACCOUNT_BAN_OPT_ENTER_ROOM -> {
                        RoomManager.instance.exitRoom(
                            true,
                            RoomLevelType.USER_BE_BAN
                        )
                    }
                    else -> {

                    }
                }
            }
        }

    }
}
