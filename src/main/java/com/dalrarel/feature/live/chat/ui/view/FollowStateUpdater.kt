/*
 * Applies one relation update, a uid paired with a followed flag, to the first listed user with
 * that uid; an unknown uid is ignored.
 */
package com.dalrarel.feature.live.chat.ui.view

import app.room.ui.StateGuideUser

class FollowStateUpdater(private val users: List<StateGuideUser>) {
    suspend operator fun invoke(update: Pair<Long, Boolean>) {

        val uid = update.first
        val isFollowed = update.second

        val targetUser = users.firstOrNull { it.user.uid == uid }
        targetUser?.following?.value = isFollowed
    }
}
