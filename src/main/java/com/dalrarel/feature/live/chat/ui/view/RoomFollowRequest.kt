/*
 * Sends one room-scene follow request for a single user without checking that user's current
 * following flag.
 */
package com.dalrarel.feature.live.chat.ui.view

import app.room.ui.StateGuideUser
import com.live.darling.data.model.user.FollowScene

class RoomFollowRequest(
    private val guideView: PublicMsgFollowGuideView,
    private val user: StateGuideUser,
) {
    suspend operator fun invoke() {
        guideView.followRepository.follow(user.user.uid, FollowScene.Room)
    }
}
