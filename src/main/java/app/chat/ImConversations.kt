package app.chat

import com.live.darling.libs.im.core.model.ConversationType
import im.BaseImManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object ImConversations {

    /**
     * Resolved on first access, and reading clientIdLazy forces it too.
     */
    val clientLazy = lazy {
        BaseImManager.instance
    }

    val clientIdLazy = lazy {
        clientLazy.value.listenerRegistry
    }

    val scope = MainScope()

    val conversationState = MutableStateFlow<Map<ConversationType, Int>>(emptyMap())

    /**
     * Every call launches a new coroutine, and repeated calls are not merged.
     */
    fun launchConversationSync(type: ConversationType) {
        scope.launch {
            val count = clientIdLazy.value.conversationManager.getUnreadCount(arrayOf(type))
            conversationState.value = conversationState.value + (type to count)
        }
    }
}
