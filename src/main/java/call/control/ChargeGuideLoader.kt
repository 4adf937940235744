/*
 * Requests charge-guide data for the current match's peer and scene. On success it launches a
 * main-scope coroutine that may wait, shows a recharge dialog on the current activity, records a
 * page event and sets MatchManager.autoJoinPending. The dialog callback ends matching, reports the
 * call ended for lack of coins and removes the overlay on that activity. Nothing happens when
 * matchInfo or its scene is null or the request fails.
 */
package call.control

import androidx.compose.material3.o0_2
import app.call.CallDataCenter
import app.call.CallLifeController
import app.call.VideoCallViewModel
import androidx.fragment.app.FragmentActivity as DispatchHost
import app.floating2.OverlayRemover
import app.lifecycle.ActivityTracker
import window.WindowObserver
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.CallEndReason
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 充值引导加载器
 *
 * 职责：
 * 1. 拉取充值引导信息。
 * 2. 未在通话中时延迟后弹出充值弹窗。
 * 3. 弹窗回调中结束匹配并移除悬浮窗。
 */
class ChargeGuideLoader(
    private val matchInfo: VideoCallViewModel?,
) {
    
    suspend fun load() {
        
        val repo = MatchManager.callConfig.value
        
        // 对端用户 ID
        val peerUid = matchInfo?.peerUser?.uid ?: 0L
        // A missing peer user sends uid 0, but a missing scene returns before any request.
        val scene = matchInfo?.callScene ?: return
        // 获取充值引导信息
        val chargeResp = repo.getChargeGuide(peerUid, scene)
        if (chargeResp is SuccessResponseResult) {
            val shouldShow = chargeResp.value
            val callInfo = CallDataCenter.instance?.callInfo
            
            // load returns as soon as this coroutine is launched, so the delay and dialog run
            // after load has finished.
            MainScope().launch {
                // 未在通话中时，等待 retryLimit 秒后再弹窗
                if (!shouldShow.haveCall) {
                    // For example, retryLimit 3 waits 3000 ms; when haveCall is true the dialog is
                    // shown at once.
                    delay(MatchManager.retryLimit * 1000L)
                }
                
                // 在当前 Activity 上显示充值弹窗
                val activity = ActivityTracker.currentActivity as? DispatchHost
                // If the current activity is not a FragmentActivity no dialog appears, yet the
                // event call and autoJoinPending below still run.
                activity?.let { activityHost ->
                    RechargeDialog.showWithCallback(
                        activityHost.supportFragmentManager,
                        RechargeDialog.RechargeScene.VIDEO_MATCH,
                        0L,
                    ) {
                        // 弹窗回调：结束匹配并结束通话
                        MatchManager.endMatch()
                        CallLifeController.onCallEnded(CallEndReason.PRECALL_CALLING_NOT_COIN)
                        // 移除该 Activity 上的悬浮窗
                        WindowObserver.viewsByActivity[activityHost]?.let { OverlayRemover.removeOverlay(it) }
                    }
                }
                // callInfo was captured before launch, but its sessionId is read only after the
                // delay.
                o0_2.u3("random_match_page", callInfo?.sessionId ?: "")
                // This is set right after showWithCallback returns, whether or not a dialog was
                // shown.
                MatchManager.autoJoinPending = true
            }
        }
    }
}
