/*
 * Fetches a game's config for a game view model by building the request flow from its repository
 * service and running the query on the IO dispatcher. It emits the response as a
 * GetGameConfigResult state only when the fetch succeeds.
 */
package com.dalrarel.feature.live.chat.viewmodel.game

import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.fetch.GameConfigQuery
import app.rpc.ApiResult
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.Flow
import app.proto.GetSudGameConfigReq
import com.live.darling.data.model.game.GetSudGameConfigRsp

suspend fun GameViewModel.fetchGameConfig(gameId: String) {
    val flow =
        repository.service.getSudGameConfig(
            GetSudGameConfigReq(gameId),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
    // The query runs on Dispatchers.IO, and the call suspends until it returns.
    val rsp = withContext(Dispatchers.IO) { GameConfigQuery(flow as Flow<ApiResult<*>>).fetch() }
    // Any result other than success emits nothing, so observers get no state for a failed fetch.
    when (rsp) {
        is SuccessResponseResult<GetSudGameConfigRsp> -> {
            val value = rsp.value
            emitState(GameEvent.GetGameConfigResult(value))
        }

        else -> {

        }
    }
    rsp.A3()
}
