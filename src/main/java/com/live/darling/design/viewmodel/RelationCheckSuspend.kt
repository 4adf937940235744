/*
 * Builds a CheckIsFollowReq call and waits for its first reply on the IO dispatcher. Only when
 * that succeeds does it pass the isFollow flag to emitState.
 */
package com.live.darling.design.viewmodel

import app.rpc.ApiResult
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import relation.CheckIsFollowReq
import relation.CheckIsFollowRsp

/**
 * Fetch follow status for [userId] and, on success, emit [UserRelationState.FollowStatusChange].
 */
suspend fun UserRelationViewModel.checkRelation(
    userId: Long,
) {
    // This generic cast is not checked at runtime, so a reply of another type would fail only
    // where .data is read.
    @Suppress("UNCHECKED_CAST")
    val requestFlow = repository.userApi.newCall(
        CheckIsFollowReq(userId),
        RPCReason.RPC_REASON_NONE.value,
        null,
        null,
        Priority.MIDDLE,
        "",
    ) as Flow<ApiResult<CheckIsFollowRsp>>
    // first() takes a single item. Any error, or a flow that ends empty, becomes a failed Result,
    // and nothing is emitted.
    val result = withContext(Dispatchers.IO) { runCatching { requestFlow.first() } }
    if (result.isSuccess) {
        val isFollow = result.getOrThrow().data.isFollow
        emitState(UserRelationState.FollowStatusChange(userId, isFollow))
    }
}
