/*
 * Click handler for the user's room card. With no room it opens the creation dialog, otherwise it
 * enters the room. Either way it reports "create" or "enter_room".
 */
package app.room.mine

import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2

import com.live.darling.data.model.room.RoomInfo

class MyRoomClickAction(
    val room: RoomInfo?,
    val owner: MineFragment
) : () -> Unit {
    override fun invoke() {
        if (room == null) {
            v1_2.showDialog(owner.childFragmentManager, "room_create")
        } else {
            v1_2.enterRoom(room.roomId, "room_list_mine_my_room")
        }

        o0_2.reportRoomEnterClick(if (room == null) "create" else "enter_room", "room_list_mine_my_room")
    }
}
