/*
 * Passes the clicked room's id and the fixed source tag "profile_following_room" to
 * v1_2.enterRoom.
 */
package com.dalrarel.live.app.ui.me

import androidx.compose.material.v1_2
import com.live.darling.data.model.room.RoomInfo

class FollowRoomItemClickHandler(
    val activity: FollowRoomListActivity
) : (RoomInfo) -> Unit {

    override fun invoke(roomInfo: RoomInfo) {
        v1_2.enterRoom(roomInfo.roomId, "profile_following_room")
    }
}
