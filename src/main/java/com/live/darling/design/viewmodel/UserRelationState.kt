/*
 * States for user relations: a relation map keyed by uid, and a single uid's follow status change,
 * which UserRelationViewModel emits.
 */
package com.live.darling.design.viewmodel

import com.live.darling.data.model.user.UserRelation
import app.base2.BaseViewState

sealed class UserRelationState : BaseViewState() {
    data class UserRelationChange(
        val map: Map<Long, UserRelation>
    ) : UserRelationState()

    data class FollowStatusChange(
        val uid: Long,
        val isFollow: Boolean
    ) : UserRelationState()
}
