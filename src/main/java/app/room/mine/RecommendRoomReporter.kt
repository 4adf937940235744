/*
 * Enters the clicked recommended room by its id with source "room_list_recommend". The index is
 * unused.
 */
package app.room.mine

import androidx.compose.material.v1_2

import com.live.darling.data.model.room.RoomInfo

object RecommendRoomReporter : (Int, RoomInfo) -> Unit {
    override fun invoke(index: Int, room: RoomInfo) {
        v1_2.enterRoom(room.roomId, "room_list_recommend")
    }
}
