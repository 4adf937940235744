/*
 * Reacts to the reply of a send-gift request. A failing result shows its toast in the current
 * language, opens the jump link when one is given, and stops there. On success it refreshes the
 * recharge balance for one currency type and posts the raw response. It then posts a SendGiftEvent
 * built from the request's gift, quantity, receivers and scene, with the signed-in user as sender.
 */
package app.ui.provider

import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import androidx.fragment.app.FragmentActivity
import app.storage.LanguageStore
import app.pagecache.NotifyFlows
import app.lifecycle.ActivityTracker
import app.logging.AppLogger
import app.di.ServiceLocator
import com.live.darling.data.model.revenue.SendGiftReq
import com.live.darling.data.model.revenue.SendGiftResp
import com.live.darling.data.model.user.CoreUserInfo
import app.events2.SendGiftEvent

class GiftSendResultHandler(
    private val resp: SendGiftResp,
    private val req: SendGiftReq
) {

    fun handle() {
        // A missing result also takes this branch, because null is not equal to 0L.
        if (resp.result?.code != 0L) {
            o0_2.showToast(
                resp.result?.toast?.get(LanguageStore.getCurrentLanguageCode()) ?: ""
            )
            if (!resp.result?.jumpUrl.isNullOrEmpty())
                v1_2.openLink(
                    resp.result?.jumpUrl ?: "",
                    ActivityTracker.currentActivity as? FragmentActivity
                )
            return
        }
        // Only currency type 10 updates the recharge balance; other types skip it.
        if (resp.balanceInfo.currencyType == 10) {
            NotifyFlows.WalletNotifyFlows.rechargeBalanceState.post(resp.balanceInfo.balance)
        }

        NotifyFlows.GiftNotifyFlows.sendGiftRespFlow.post(resp)

        val userInfo = ServiceLocator.networkConfig.userInfoState.value
        if (userInfo != null) {
            NotifyFlows.GiftNotifyFlows.sendGiftFlow.post(
                SendGiftEvent(
                    giftInfo = req.giftInfo, quantity = req.quantity, sender = userInfo.core, receivers = req.receiverUids.map {
                        CoreUserInfo(it)
                    }, batchType = req.batchType, context = req.context, scene = req.scene, roomId = req.roomId
                )
            )
        } else {
            AppLogger.instance.e("GiftInit", "sent gift success, but cannot get user info")
        }
    }
}
