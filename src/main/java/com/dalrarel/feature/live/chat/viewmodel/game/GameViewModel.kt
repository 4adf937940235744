/*
 * Turns game actions into UI state: load result and progress are echoed as GameEvent states, the
 * mute flags live in two StateFlows, and code loading and user game operations run in launched
 * coroutines. The suspend helpers query the repository directly and return values instead of
 * emitting states.
 */
package com.dalrarel.feature.live.chat.viewmodel.game

import app.room2.awaitResult
import app.proto.MatchResp
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import com.live.darling.libs.scommon.RPCReason
import app.proto.MatchReq
import app.fetch.StringQuery
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext

class GameViewModel(
  val repository: StringQuery,
) : BaseViewModel<ViewEvent, BaseViewState>() {

  /**
   * Starts unmuted; a StateFlow skips equal values, so repeating the same mute setting notifies no
   * collector.
   */
  private val bgMutedState = MutableStateFlow(false)

  val bgMuted: StateFlow<Boolean> = bgMutedState.asStateFlow()

  private val effectsMutedState = MutableStateFlow(false)

  val effectsMuted: StateFlow<Boolean> = effectsMutedState.asStateFlow()

  override fun handleEvent(e: ViewEvent) {
    // Every event must be a GameAction; any other ViewEvent throws ClassCastException at this
    // cast.
    when (val action = e as GameAction) {
      is GameAction.LoadGame -> launchWithContext(EmptyCoroutineContext) {
        val result = repository.fetchString()
        if (result is SuccessResponseResult) {
          val code = result.value as String
          emitState(GameEvent.GetGameCode(code))
        }
        // A failed fetch emits a null code so the UI learns of the failure, but a cancelled fetch
        // emits nothing.
        if (result is ErrorResponseResult && result.exception !is CancellationException) {
          emitState(GameEvent.GetGameCode(null))
        }
      }

      is GameAction.SetGameLoadResult -> emitState(GameEvent.GameLoadResult(action.suc))
      is GameAction.SetGameLoadProgress -> emitState(GameEvent.SetGameLoadProgress(action.progress))
      is GameAction.MuteGameBg -> bgMutedState.value = action.mute
      is GameAction.MuteGameEffects -> effectsMutedState.value = action.mute

      is GameAction.OperateGame -> launchWithContext(EmptyCoroutineContext) {
        sendGameBehavior(
          action
        )
      }
    }
  }

  suspend fun fetchGameState(id: String): Long? {
    val flow = repository.service.match(MatchReq(id), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
    // Maps a MatchResp to its room_id, so the caller gets the match's room id or null.
    val rsp = flow.awaitResult<MatchResp, Long> { it.room_id }
    return rsp.getOrNull()
  }

  suspend fun fetchGameCode(): String? {
    val result = repository.fetchString()
    if (result is SuccessResponseResult) {
      val value = result.value as String
    }
    // Returns the fetched code directly without emitting a state, unlike the LoadGame action.
    return result.getOrNull()
  }

}
