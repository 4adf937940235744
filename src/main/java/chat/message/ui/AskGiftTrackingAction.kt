/*
 * Sends an ask-gift show report through o0_2.reportAskGiftShow when isSelf is false; for self
 * messages it sends nothing.
 */
package chat.message.ui

import androidx.compose.material3.o0_2
import com.live.darling.data.model.im.AskGiftMessageContent
import com.live.darling.data.model.user.BizUserInfo

class AskGiftTrackingAction(
    private val isSelf: Boolean,
    private val userInfo: BizUserInfo?,
    private val content: AskGiftMessageContent
) : () -> Unit {
    override fun invoke() {
        if (!isSelf) {
            // Each null field becomes an empty string, so a null userInfo gives "" as the uid. The
            // last argument is always "message".
            o0_2.reportAskGiftShow(
                userInfo?.uid?.toString().orEmpty(),
                content.giftInfo?.id?.toString().orEmpty(),
                content.giftInfo?.price?.price?.toString() ?: "",
                content.quantity.toString(),
                "message"
            )
        }
    }
}
