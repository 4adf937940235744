package com.dalrarel.live.app.ui.me

import androidx.compose.material.v1_2
import com.live.darling.data.model.room.RoomInfo

class FollowRoomClickHandler(
    val activity: FollowRoomListActivity
) : Function1<RoomInfo, Unit> {

    override fun invoke(roomInfo: RoomInfo) {
        // Calls v1_2.enterRoom with the room id and a fixed "profile_following_room" source tag.
        v1_2.enterRoom(roomInfo.roomId, "profile_following_room")
    }
}
