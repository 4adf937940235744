/*
 * Invoked with an IMMessage it never reads, this callback reports a successful gift send through
 * o0_2.reportGiftSendSuccess, passing the sender's uid and the gift's id, price and count.
 */
package app.chat3

import androidx.compose.material3.o0_2
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.libs.chat.chatting.viewmodel.MessageSendViewModel
import com.live.darling.libs.im.core.model.IMMessage

class GiftSentReporter(private val sendViewModel: MessageSendViewModel, private val gift: GiftInfo?, private val giftCount: Int) :
    Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {
        val userInfo = sendViewModel.getUserInfoFlow().value
        // Any missing user, uid, gift, id or price becomes an empty string, and the source is
        // always "message".
        o0_2.reportGiftSendSuccess(
            userInfo?.uid?.toString() ?: "",
            gift?.id?.toString() ?: "",
            gift?.price?.toString() ?: "",
            giftCount.toString(),
            "message"
        )
    }

}
