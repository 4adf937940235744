package call.ui

import android.os.SystemClock
import app.call.CallLifeController
import app.call.dialog.VideoCallStatistics
import com.dalrarel.live.call.viewmodel.CallShowChargeGuideViewModel
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.UserShowChargeGuide
import kotlinx.coroutines.delay

/**
 * Shows the recharge dialog of the video match page, after the guide delay
 * unless the user already has a call.
 */
suspend fun MatchFragment.showChargeGuide(guide: UserShowChargeGuide) {
    // 1. 如果有通话，直接跳过延迟
    if (!guide.haveCall) {
        // 逻辑: delay(guideType * 1000L)
        val delayTime = chargeGuideViewModel.guideType * 1000L
        // guideType is in seconds, e.g. 3 gives a 3000 ms delay.
        delay(delayTime)
    }

    // 2. 显示充值弹窗
    RechargeDialog.showWithCallback(
        childFragmentManager,
        RechargeDialog.RechargeScene.VIDEO_MATCH,
        callConfig?.peerUser?.uid ?: 0L
    ) {
        // 呼叫 CallLifeController 挂断
        CallLifeController.onCallEnded(CallEndReason.PRECALL_CALLING_NOT_COIN)

        // 上报统计数据
        VideoCallStatistics.reportRandomMatchPageExit(
            "failed_recharge",
            callConfig,
            (SystemClock.elapsedRealtime() - startTime) / 1000
        )
    }

    androidx.compose.material3.o0_2.u3("random_match_page", callConfig?.sessionId ?: "")
    // Set only after the dialog has been shown.
    isRunning = true
}
