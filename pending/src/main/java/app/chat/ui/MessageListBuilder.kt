/*
 * Fills a lazy list with one item per message, each rendered by MessageItemContent, and then adds
 * one more item for the common tips overlay.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.live.darling.libs.im.core.model.IMMessage

class MessageListBuilder(
    private val messages: List<IMMessage>,
    private val chatState: ChatFragment
) : (LazyListScope) -> Unit {
    override fun invoke(placer: LazyListScope) {
        val size = messages.size
        val items = MessageItemContent(messages, chatState)
        placer.items(
            count = size,
            itemContent = items
        )
        // This is added after the messages, so the tips item comes last in the list.
        placer.item(
            content = CommonTipsOverlay(chatState)
        )
    }
}
