/*
 * Suspends until the recharge prompt is due, shows the recharge dialog for the peer in the
 * video-match scene, then logs the scene and marks it as reported.
 */
package call.ui

import androidx.compose.material3.o0_2
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.data.model.call.UserShowChargeGuide
import kotlinx.coroutines.delay

class RechargeGuideCoroutine(
    private val guide: UserShowChargeGuide,
    private val fragment: CallingInFragment
) {
    suspend fun run() {
        // Without a connected call, wait the configured number of seconds before prompting
        if (!guide.haveCall) {
            // guideType is read as seconds here, so a value of 5 gives a 5000 ms delay.
            val interval = fragment.chargeGuideViewModel.guideType * 1000L
            delay(interval)
        }
        // A missing peer user id is sent as 0, and the failure action is RechargeFailureAction,
        // which ends the call and reports the exit.
        RechargeDialog.show(
            fragmentManager = fragment.childFragmentManager,
            scene = RechargeDialog.RechargeScene.VIDEO_MATCH,
            peerUserId = fragment.callInfo?.peerUser?.uid ?: 0L,
            failureAction = RechargeFailureAction(fragment)
        )
        o0_2.u3("random_match_page", fragment.callInfo?.sessionId ?: "")
        // This is set only after the dialog is shown and logged, so cancelling during the delay
        // leaves it unchanged.
        fragment.sceneReported = true
    }
}
