/*
 * Sends a game operation for the chat game view model and then refreshes that game's config. The
 * action's behavior is turned into the proto GameBehavior by its ordinal, and the request is sent
 * through the repository service at MIDDLE priority. The call suspends until the RPC result
 * arrives. A config refresh is then started for a success, or for any error other than a
 * cancellation.
 */
package com.dalrarel.feature.live.chat.viewmodel.game

import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import com.live.darling.libs.scommon.RPCReason
import app.proto.OperateSudGameReq
import app.room2.awaitResult

// ─── Game action handlers ────────────────────────────────────────────────────

internal suspend fun GameViewModel.sendGameBehavior(
    action: GameAction.OperateGame
) {
    // The behavior is looked up by ordinal, so the action enum's order has to line up with the
    // proto values: ordinal 2 maps to proto value 2, and an ordinal with no proto counterpart
    // becomes GAMEBEHAVIOR_NONE.
    val request = OperateSudGameReq(
        com.dalrarel.biz.proto.GameBehavior.Companion.fromValue(action.behavior.ordinal) ?: com.dalrarel.biz.proto.GameBehavior.GAMEBEHAVIOR_NONE,
        0L,
        action.gameId,
        action.canBeViewer,
    )
    val responses = repository.service.operateSudGame(request, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
    // The identity lambda passes the response payload through unmapped.
    val result = responses.awaitResult<Any?, Any?> { it }
    // The game state is refreshed after the operation unless the request was cancelled
    when (result) {
        is SuccessResponseResult<*> -> launchWithContext(EmptyCoroutineContext) {
            fetchGameConfig(action.gameId)
        }

        is ErrorResponseResult<*> -> if (result.exception !is CancellationException) {
            launchWithContext(EmptyCoroutineContext) {
                fetchGameConfig(action.gameId)
            }
        }
    }
    result.A3()
}
