/*
 * Turns match-screen events into coroutines that send the match request, load match resources,
 * restart matching and run a match timeout. Only the timeout's Job is kept, in callJob. Two
 * collectors started in init cancel that Job when a match notification arrives or a call starts in
 * the match scene. If no timeout is running yet, those cancels do nothing.
 */
package com.dalrarel.live.call.viewmodel

import app.call.coroutine.CloseMatchAction
import app.call.coroutine.DismissGiftPanelAction
import app.call.coroutine.MatchSceneAction
import app.call.coroutine.startMatchRequest
import app.call.coroutine.loadMatchResource
import app.call.coroutine.startMatch
import app.call.coroutine.matchTimeout
import androidx.compose.material3.o0_2
import app.call2.MatchApi
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.call.CallDataCenter
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.libs.event.model.call.VideoCallType
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.pagecache.NotifyFlows

// 匹配场景 状态管理
class MatchViewModel(
    val repository: MatchApi
) : BaseViewModel<ViewEvent, BaseViewState>() {
    /**
     * Set only by MatchSceneAction. The previous Job is cancelled before it is replaced, so at
     * most one timeout runs at a time.
     */
    var callJob: Job? = null

    val config = CallDataCenter.instance?.callInfo

    init {
        // 收到匹配通知 取消定时器
        o0_2.r2(this).launch {
            NotifyFlows.VideoCallNotifyFlows.videoMatchFlow.collect {
                callJob?.cancel()
            }
        }

        o0_2.r2(this).launch {
            NotifyFlows.VideoCallNotifyFlows.videoCallFlow.collect {
                // Only a call-start event in the match scene stops the timeout. Events from other
                // scenes or of other types leave it running.
                if (it.scene == VideoCallScene.VIDEO_CALL_SCENE_MATCH && it.type == VideoCallType.VIDEO_CALL_TYPE_CALL_START) {
                    callJob?.cancel()
                }
            }
        }
    }

    override fun handleEvent(event: ViewEvent) {
        // Any other event falls through to the empty else branch and is ignored.
        when (event) {
            is CloseMatchAction -> {
                launchWithContext(EmptyCoroutineContext) {
                    loadMatchResource()
                }
            }

            is MatchSceneAction -> {
                launchWithContext(EmptyCoroutineContext) {
                    // The request runs in its own coroutine, separate from callJob, so cancelling
                    // the timeout does not cancel the request.
                    startMatchRequest(event)
                }
                //开启倒计时
                callJob?.cancel()
                // Cancelling first means that a repeated MatchSceneAction restarts the countdown
                // instead of stacking a second timeout.
                callJob = launchWithContext(EmptyCoroutineContext) {
                    matchTimeout()
                }
            }

            is DismissGiftPanelAction -> {
                // 关闭不取消，继续
                launchWithContext(EmptyCoroutineContext) {
                    startMatch()
                }
            }

            else -> {}
        }
    }
}
