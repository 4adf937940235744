package app.chat

import com.live.darling.libs.im.core.model.ConversationType
import com.live.darling.libs.im.core.model.IMConnectStatusType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ConversationTypeSync(
    private val source: Flow<IMConnectStatusType>,
    private val types: Array<ConversationType>
) {
    /**
     * Suspends while source emits. Each CONNECTED status launches its own clear, so collection
     * keeps running.
     */
    suspend fun run() {
        source.collect { status ->
            if (status == IMConnectStatusType.CONNECTED) {
                ImConversations.scope.launch {
                    ClearConversationsSuspend(types, null).invokeSuspend(Unit)
                }
            }
        }
    }
}
