/*
 * A suspend block run in a coroutine scope that collects the fragment's eventFlow while that scope
 * is active. The nested collector gets each OnMsgSend event and moves the given list state.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import com.live.darling.libs.chat.chatting.viewmodel.MessageSendEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Scrolls the message list back to the first item whenever a message is sent.
class StartupFlowCollector(
    private val chatFragment: ChatFragment,
    private val state: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a scroll that has not finished when a newer send event arrives, so
        // only the latest one completes.
        chatFragment.eventFlow.collectLatest(StartupStateCollector(state))
    }

    internal class StartupStateCollector(private val state: LazyListState) : suspend (MessageSendEvent.OnMsgSend) -> Unit {
        override suspend fun invoke(event: MessageSendEvent.OnMsgSend) {
            // scrollToItem jumps straight to index 0 with no animation.
            state.scrollToItem(0)
        }
    }
}
