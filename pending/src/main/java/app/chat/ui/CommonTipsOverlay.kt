/*
 * Adds a list item that shows the bottom bar's current tips through CommonTipsContent inside a
 * MessageContainer, and shows nothing while tips are null.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.message.ui.MessageContainer

class CommonTipsOverlay(
    private val chatState: ChatFragment
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val tips = chatState.chatBottomBarViewModel().tips.value
        if (tips != null) {
            MessageContainer(CommonTipsContent(tips))
        }
    }
}
