/*
 * Follows, in order, every listed user who is not yet followed, after first marking the guide
 * state as followed.
 */
package com.dalrarel.feature.live.chat.ui.view

import app.room.ui.StateGuideUser
import com.live.darling.data.model.user.FollowScene

class ChatFollowUpdater(
    private val guideView: PublicMsgFollowGuideView,
    private val users: List<StateGuideUser>,
)  {
    suspend operator fun invoke() {
        guideView.guideState.value?.hasFollowThem = true

        // With user A already followed and user B not, only B's uid is requested.
        val target = users.filter { it.following.value.not() }.map { it.user.uid }
        target.forEach { guideView.followRepository.follow(it, FollowScene.Room) }
    }
}
