/*
 * Sends a purchase-only, single-batch gift outside the panel and reports the result through
 * Analytics.tracker(). It builds the request from the gift and the dialog info, then sends it
 * through the shared GiftSender. On success, the answer turns the current combo's interval on or
 * off.
 */
package app.gift2

import app.gift.dialog.GiftDialogInfo
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.revenue.GiftBatchType
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.revenue.GiftStrategy
import com.live.darling.data.model.revenue.SendGiftReq
import com.live.darling.data.model.revenue.SendGiftResp
import com.live.darling.libs.wire.publish.NetException
import java.util.Collections

suspend fun Any.sendGiftCoroutine(
    giftInfo: GiftInfo,
    count: Int,
    sendParams: GiftDialogInfo,
    giftId: Long
) {
    val sendGiftReq: SendGiftReq = SendGiftReq(
        giftInfo.id,
        count,
        sendParams.giftScene,
        GiftStrategy.GIFT_STRATEGY_PURCHASE_ONLY,
        GiftBatchType.GIFT_BATCH_TYPE_SINGLE,
        Collections.singletonList(giftId),
        sendParams.roomId
    )
    sendGiftReq.tabName = giftInfo.tabName ?: ""
    sendGiftReq.giftInfo = giftInfo
    val callSid = sendParams.callSid
    if (callSid != null) {
        sendGiftReq.context.sid = callSid
    }
    // A blank referer leaves the request's own referer unchanged.
    val referrer = sendParams.referer.takeIf { it.isNotBlank() }
    if (referrer != null) {
        sendGiftReq.context.referer = referrer
    }
    val response = Analytics.giftSenderLazy.value.sendGift(sendGiftReq)
    if (response is SuccessResponseResult<SendGiftResp>) {
        val respTmp = response.value
        Analytics.tracker().onSuccess(sendGiftReq, respTmp)
        // canCombo is not assigned in this function, so its value is the request's default.
        if (sendGiftReq.canCombo) {
            if (respTmp.comboSwitch) {
                val comboInfo = Analytics.comboInfo
                if (comboInfo != null)
                    // The interval is multiplied by 1000, so an answer of 3 stores 3000.
                    comboInfo.comboIntervalSecs = respTmp.comboIntervalSecs * 1000
            } else {
                val comboInfo = Analytics.comboInfo
                if (comboInfo != null)
                    // When the server turns combos off, the current combo loses its interval.
                    comboInfo.comboIntervalSecs = null
            }
        }
    }
    if (response is ErrorResponseResult<*>) {
        val e = (response.exception)
        // Errors that are not a NetException end here without a report.
        if (e is NetException)
            Analytics.tracker().onError(sendGiftReq, e as NetException)
    }
}
