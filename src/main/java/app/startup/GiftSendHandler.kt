/*
 * Handles a failed gift send. For one-to-one video call gifts it first reports the failure. It
 * then opens a recharge dialog when coins ran short, or otherwise shows a toast. The recharge path
 * needs a current fragment manager from ActivityTracker. If there is none, the toast path runs
 * even for a coin shortage.
 */
package app.startup

import android.app.Application
import androidx.compose.material3.o0_2
import app.events2.SendGiftFailEvent
import app.lifecycle.ActivityTracker
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.R
import com.live.darling.data.model.SpecialNetCode
import com.live.darling.data.model.revenue.GiftScene

class GiftSendHandler(private val app: Application) {

    suspend fun handle(event: SendGiftFailEvent) {
        val gift = event.gift
        // Without gift details the handler returns silently, so it neither reports nor shows
        // anything.
        val giftInfo = gift.giftInfo ?: return

        val scene = gift.scene
        if (scene == GiftScene.GIFT_SCENE_VIDEO_CALL_1V1) {
            val receiverList = gift.receivers
            val firstReceiver = receiverList.firstOrNull()
            // Only the first receiver is reported, and an empty receiver list reports uid 0.
            val uid = firstReceiver?.uid ?: 0L
            // A missing price is sent as an empty string, and the fifth argument is always null.
            o0_2.reportGiftSendFail(
                uid.toString(),
                giftInfo.id.toString(),
                giftInfo.price?.price?.toString() ?: "",
                gift.quantity.toString(),
                null,
                gift.referer
            )
        }

        val activity: androidx.fragment.app.FragmentManager? = ActivityTracker.currentFragmentManager()
        if (event.code == SpecialNetCode.NO_ENOUGH_COIN && activity != null) {
            // The recharge scene depends on both the gift scene and the referer. For example, an
            // IM gift with referer "message_invite" maps to CHAT_GIFT_INVITE, while any other IM
            // referer maps to CHAT_GIFT.
            val rechargeScene = when (gift.scene) {
                GiftScene.GIFT_SCENE_IM -> {
                    if (gift.referer == "message_invite") {
                        RechargeDialog.RechargeScene.CHAT_GIFT_INVITE
                    } else {
                        RechargeDialog.RechargeScene.CHAT_GIFT
                    }
                }
                GiftScene.GIFT_SCENE_VIDEO_CALL_1V1 -> {
                    if (gift.referer == "video_call_invite") {
                        RechargeDialog.RechargeScene.VIDEO_GIFT_INVITE
                    } else {
                        RechargeDialog.RechargeScene.VIDEO_GIFT
                    }
                }
                GiftScene.GIFT_SCENE_ROOM -> RechargeDialog.RechargeScene.ROOM_GIFT
                else -> null
            }
            // Scenes other than IM, video call and room give null, so neither a dialog nor a toast
            // appears.
            if (rechargeScene != null) {
                RechargeDialog.showGift(
                    activity,
                    rechargeScene,
                    giftInfo,
                    gift.quantity
                )
            }
        } else {
            // The event's own message is preferred, and the string resource is used only when it
            // is null.
            val msg = event.msg
            if (msg != null) {
                o0_2.showToast(msg)
            } else {
                o0_2.showToast(app.getString(R.string.xj))
            }
        }
    }
}
