/*
 * Handles the three gift panel events of a one-to-one video call. Showing the panel reports an
 * exposure and opens the gift dialog addressed to the current call's peer. A selection is passed
 * to sendGift. A send checks the cached wallet balance and either opens a recharge dialog or
 * launches the send. The show and send paths both read the peer from CallDataCenter and do nothing
 * when there is no call or peer.
 */
package app.call.coroutine

import androidx.compose.material3.o0_2
import account.UserInfoCenter
import app.call.CallDataCenter
import app.gift.dialog.GiftDialogInfo
import app.gift2.Analytics
import app.gift2.sendGiftCoroutine
import app.wallet.WalletRepository
import com.dalrarel.live.call.viewmodel.CallGiftPanelViewModel
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.R
import com.live.darling.data.model.revenue.GiftScene
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun CallGiftPanelViewModel.sendGiftEvent(event: GiftDialogEvent) {
    when (event) {
        is GiftDialogEvent.GiftShowDialog -> {
            val fragmentManager = event.fragmentManager
            val source = event.tag

            val peerUser = CallDataCenter.instance?.callInfo?.peerUser ?: return
            // The tips text is set only when the current user is an anchor; otherwise the dialog
            // gets null.
            val title = if (UserInfoCenter.userInfoState.value?.isAnchor == true) context.getString(R.string.s8) else null
            o0_2.reportGiftPanelShow(peerUser.uid.toString(), peerUser.identity.reportValue, "video_call", null)
            Analytics.showGiftDialog(fragmentManager, GiftDialogInfo(
                giftScene = GiftScene.GIFT_SCENE_VIDEO_CALL_1V1,
                receiver = toUserInfo(peerUser.core),
                callSid = CallDataCenter.instance?.callInfo?.sid,
                referer = source,
                btnText = title
            ))
        }
        is GiftDialogEvent.GiftSelected -> {
            // Selection is handed to the view model's sendGift as is, with no balance check on
            // this path.
            sendGift(event.gift, event.count)
        }
        is GiftDialogEvent.GiftSend -> {
            val fragmentManager = event.fragmentManager
            val source = event.source
            val gift = event.gift
            val count = event.count

            val peerUser = CallDataCenter.instance?.callInfo?.peerUser ?: return
            // A gift without a price costs 0. For example, price 30 and count 3 need 90.
            val needBalance = (gift.price?.price ?: 0) * count
            // Compares against the locally cached balance; a balance exactly equal to the cost
            // goes on to sending.
            if (WalletRepository.cachedBalance < needBalance) {
                RechargeDialog.showGift(fragmentManager, RechargeDialog.RechargeScene.VIDEO_GIFT_INVITE, gift, count)
            } else {
                val giftInfo = GiftDialogInfo(
                    giftScene = GiftScene.GIFT_SCENE_VIDEO_CALL_1V1,
                    receiver = toUserInfo(peerUser.core),
                    callSid = CallDataCenter.instance?.callInfo?.sid,
                    referer = source
                )
                // The send runs in GlobalScope, so it is not tied to the view model's lifetime,
                // and this function returns without waiting for it to finish.
                GlobalScope.launch {
                    // The count is raised to at least 1 here, while needBalance used the raw
                    // count: a count of 0 costs 0 in the check but still sends one gift.
                    sendGiftCoroutine(
                        giftInfo = gift,
                        count = count.coerceAtLeast(1),
                        sendParams = giftInfo,
                        giftId = peerUser.uid
                    )
                }
                // Reported right after the launch, before the send completes, and with a null
                // identity, unlike the show path.
                o0_2.reportGiftPanelShow(peerUser.uid.toString(), null, "video_call", null)
            }
        }
    }
}
