/*
 * Renders the chat notice about coins income expiring by turning the message's expiry duration
 * into localized system text. That text then goes through the shared SystemMessage layout together
 * with the caller's click handler.
 */
package chat.message.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.live.darling.R
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.data.model.im.CoinsIncomeExpireContent
import com.live.darling.data.model.im.SystemMessageContent

class CoinsIncomeExpireMessage(
    private val content: ChatMessageContent,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        // Keyed on content, so the string is rebuilt only when the message object changes. The
        // cast throws ClassCastException for any other content type; after it, content is
        // smart-cast so the expiry field can be read.
        val message = remember(content) {
            content as CoinsIncomeExpireContent
            SystemMessageContent(
                context.getString(
                    R.string.zkk,
                    // seconds shown as whole hours
                    content.chatIncomeExpireSec / 3600
                )
            )
        }

        SystemMessage(message, onClick)
    }
}
