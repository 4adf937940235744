package app.gift2

import androidx.compose.material3.A3
import app.di.AppComponents
import app.gift.dialog.GiftDialogInfo
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.revenue.SendGiftReq
import kotlinx.coroutines.CoroutineScope

/** Sends [count] of [gift] to [toUid] in the dialog's scene; a failure is shown as a toast. */
class SendGiftCoroutine(
    private val gift: GiftInfo,
    private val count: Int,
    private val giftInfo: GiftDialogInfo,
    private val toUid: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val req = SendGiftReq(giftId = gift.id, quantity = count, scene = giftInfo.giftScene, receiverUids = listOf(toUid))
        req.giftInfo = gift
        AppComponents.get().giftSender().sendGift(req).A3()
    }
}
