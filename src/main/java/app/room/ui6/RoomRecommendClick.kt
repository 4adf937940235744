/*
 * Handles a click on a recommended room, reading the room from its State only when the click
 * happens.
 */
package app.room.ui6

import androidx.compose.material.v1_2
import androidx.compose.runtime.State
import com.live.darling.data.model.room.RoomInfo

class RoomRecommendClick(private val info: State<RoomInfo>) : () -> Unit {
    override fun invoke() {
        val roomI = info.value
        v1_2.enterRoom(roomI.roomId, "room_list_recommend")
    }

}
