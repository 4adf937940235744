/*
 * Casts generic chat content to MatchMessageContent for RenderMatchMessage; any other content type
 * throws ClassCastException.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.MatchMessageContent

@Composable
fun MatchMessageBody(content: ChatMessageContent) {
    RenderMatchMessage(content as MatchMessageContent)
}
