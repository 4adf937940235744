/*
 * Renders the list item for one message index. It pairs the message with the one after it and with
 * a user info picked by the boolean from o0_2.n2, and passes all three to
 * chatState.renderMessageItem.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.im.core.model.IMMessage

class MessageItemContent(
    private val messages: List<IMMessage>,
    private val chatState: ChatFragment
) {
    // A plain member: a class can't stand as a composable function type (its invoke gets no composer).
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // This is the element at index + 1, or null for the last index. With 5 messages, index 4
        // gets null and index 2 gets messages[3].
        val preMsg =
            if (index < messages.size - 1) messages[index + 1] else null
        val msg = messages[index]
        val useSelfInfo = o0_2.n2(msg)
        // true reads ownerUserFlow and false reads targetUserFlow. Only the chosen flow is
        // collected, so a new value there recomposes this item.
        val userInfo: BizUserInfo? = if (useSelfInfo) {
            chatState.chatViewModel().ownerUserFlow.collectAsState().value
        } else {
            chatState.chatViewModel().targetUserFlow.collectAsState().value
        }
        chatState.renderMessageItem(
            preMsg,
            msg,
            userInfo
        )
    }
}
