/*
 * Wraps one chat message and its content as a function taking a Composer and an Int, so the caller
 * can run that message's rendering later. Each call hands both captured values to
 * ChatMessageRenderer.renderChatContent, with the stored change flags.
 */
package chat.message.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.libs.im.core.model.IMMessage

class ChatMessageComposable(
    private val message: IMMessage,
    private val content: ChatMessageContent,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        val currentMessage = message
        val currentContent = content
        // The lowest bit of the stored flags is always set before they go through
        // updateChangedFlags, whatever value was captured.
        val updatedChanged = changed or 0x1
        ChatMessageRenderer.renderChatContent(currentMessage, currentContent, composer, updateChangedFlags(updatedChanged))
    }
}
