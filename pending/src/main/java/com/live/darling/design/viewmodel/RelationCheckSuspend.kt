package com.live.darling.design.viewmodel

import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import parser.BooleanResponseParser
import request.RelationCheckRequest

/**
 * Fetch follow status for [userId] and, on success, emit [UserRelationState.FollowStatusChange].
 */
suspend fun UserRelationViewModel.checkRelation(
    userId: Long,
) {
    val requestFlow = repository.client.request(
        RelationCheckRequest(userId, 2),
        BooleanResponseParser,
        null,
        null,
        Priority.MIDDLE,
        "",
    )
    // Only the first emission is taken, then the flow is cancelled; first() throws
    // NoSuchElementException if the flow completes empty. Collection runs on Dispatchers.IO.
    val result = withContext(Dispatchers.IO) { requestFlow.first() }
    // Any non-success result is dropped, so no state is emitted.
    if (result is SuccessResponseResult) {
        val isFollow = result.value
        emitState(UserRelationState.FollowStatusChange(userId, isFollow))
    }
}
