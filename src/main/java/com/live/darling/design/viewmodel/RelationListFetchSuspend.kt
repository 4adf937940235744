package com.live.darling.design.viewmodel

import com.live.darling.data.model.SuccessResponseResult

/**
 * Batch-fetch relations for [userIds] and, on success, emit [UserRelationState.UserRelationChange].
 */
suspend fun UserRelationViewModel.fetchRelationList(userIds: List<Long>) {
    val result = repository.fetchRelations(userIds)
    // Only a success emits state; any other result is ignored, so nothing changes on failure.
    if (result is SuccessResponseResult) {
        val relationMap = result.value
        emitState(UserRelationState.UserRelationChange(relationMap))
    }
}
