/*
 * Bridges a bubble's content slot to AskGiftMessageViews.showAskGiftMessage, passing the message
 * content and the o0_2.n2(message) result as isSelf.
 */
package chat.message.ui

import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope as BubbleContentScope
import com.live.darling.data.model.im.AskGiftMessageContent
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.libs.im.core.model.IMMessage

class AskGiftContentRenderer(
    private val content: ChatMessageContent,
    private val message: IMMessage
) : @Composable (BubbleContentScope) -> Unit {
    @Composable
    override fun invoke(scope: BubbleContentScope) {
        // The scope parameter is never used. content must be an AskGiftMessageContent, or the cast
        // throws ClassCastException.
        AskGiftMessageViews.showAskGiftMessage(
            content = content as AskGiftMessageContent,
            isSelf = o0_2.n2(message),
        )
    }
}
