/*
 * Events for UserRelationViewModel: check one uid's follow status, follow or unfollow a uid in a
 * scene, or check several uids at once.
 */
package com.live.darling.design.viewmodel

import app.base2.ViewEvent
import com.live.darling.data.model.user.FollowScene

sealed class UserRelationEvent : ViewEvent() {
    data class CheckFollow(val uid: Long) : UserRelationEvent()
    data class Follow(val uid: Long, val scene: FollowScene) : UserRelationEvent()
    data class UnFollow(val uid: Long, val scene:FollowScene) : UserRelationEvent()
    data class CheckRelations(val uids: List<Long>) : UserRelationEvent()
}
