/*
 * Fills a bubble's content slot with CallRecordMessage for a call-record content, ignoring the
 * scope it receives.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope as BubbleContentScope
import com.live.darling.data.model.im.CallRecordMessageContent
import com.live.darling.data.model.im.ChatMessageContent

class CallRecordContentRenderer(
    private val content: ChatMessageContent
) : @Composable (BubbleContentScope) -> Unit {
    @Composable
    override fun invoke(scope: BubbleContentScope) {
        // content must be a CallRecordMessageContent, or this cast throws ClassCastException.
        CallRecordMessage(
            content = content as CallRecordMessageContent
        )
    }
}
