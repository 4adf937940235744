/*
 * Callback for a CallBalanceFragment that opens a recharge dialog for the current call and then
 * reports the action with the call's session id.
 */
package app.call3

import androidx.compose.material3.o0_2
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.dalrarel.live.wallet.ui.RechargeDialogFactory
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.GetCallStrategyRespKt.isFakeVideo

internal class CallGiftRechargeAction(
    private val component: CallBalanceFragment
) : Function0<Unit> {

    override fun invoke() {
        val callConfig = component.callConfig
        val call = component.currentCall

        // A fake-video strategy takes priority over a match-scene call; anything else, including a
        // null call, falls back to VIDEO_CALLING.
        val scene = if (isFakeVideo(callConfig?.callStrategy)) {
            RechargeDialog.RechargeScene.VIDEO_MATCH_FAKE_VIDEO
        } else if (call?.callScene == VideoCallScene.VIDEO_CALL_SCENE_MATCH) {
            RechargeDialog.RechargeScene.VIDEO_MATCH_CALLING
        } else {
            RechargeDialog.RechargeScene.VIDEO_CALLING
        }

        val fragmentManager = component.childFragmentManager
        // With no call or no peer user, 0 is passed as the target uid.
        val targetUid = call?.peerUser?.uid ?: 0L
        // Skips creating a second dialog while one is showing.
        if (!RechargeDialog.isShowing) {
            val dialog = RechargeDialogFactory.createRechargeDialog(scene, null, null, null, targetUid, null, null, 110)
            dialog.onDismissCallback = null
            dialog.show(fragmentManager, "recharge_dialog")
        }

        // Reporting still runs when no dialog was shown; a missing session id becomes an empty
        // string.
        val callId = call?.sessionId.orEmpty()
        o0_2.u3("video_call_page", callId)
    }
}
