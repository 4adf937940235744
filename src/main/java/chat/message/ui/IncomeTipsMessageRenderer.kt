/*
 * Shows an income tip as a DEFAULT system message, formatting R.string.s9s from the content's
 * expireSec and running onClick when tapped.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.live.darling.R
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.NewChatIncomeTipsMessageContent
import com.live.darling.data.model.im.SystemMessageType

class IncomeTipsMessageRenderer(
    private val content: ChatMessageContent,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // expireSec is divided by 3600 before formatting, so 7200 is shown as 2. The cast requires
        // a NewChatIncomeTipsMessageContent.
        SystemMessageBody(
            stringResource(
                R.string.s9s,
                (content as NewChatIncomeTipsMessageContent).expireSec / 3600
            ),
            SystemMessageType.DEFAULT,
            onClick = onClick
        )
    }
}
