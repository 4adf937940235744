package app.chat3

import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
import com.live.darling.libs.im.core.model.IMMessage
import kotlin.coroutines.EmptyCoroutineContext

class ChatHistoryMergeHandler(private val viewModel: ChatMessageViewModel) : (List<IMMessage>) -> Unit {
    override fun invoke(list: List<IMMessage>) {
        viewModel.loadingState.value = list.size < 20
        // The loaded page goes before the shown messages; e.g. 5 loaded plus 30 shown gives 35,
        // new five first.
        val newList = list + viewModel.messagesState.value
        viewModel.launchWithContext(EmptyCoroutineContext, SetMessagesContinuation(viewModel, newList, null))
        viewModel.hasMoreState.value = false
    }
}
