/*
 * Renders an ActivityMessageCard for a chat message content when invoked as a composable.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.ActivityMessageContent
import com.live.darling.data.model.im.ChatMessageContent

class ActivityMessageRenderer(
    private val content: ChatMessageContent
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // content must be an ActivityMessageContent, or this cast throws ClassCastException before
        // anything is drawn.
        ActivityMessageCard(
            content = content as ActivityMessageContent,
        )
    }
}
