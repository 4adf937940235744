package app.chat3

import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
import com.live.darling.libs.im.core.model.IMMessage
import androidx.compose.material3.o0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatHistoryMergeHandler(private val viewModel: ChatMessageViewModel) : (List<IMMessage>) -> Unit {
    override fun invoke(list: List<IMMessage>) {
        viewModel.loadingState.value = list.size < 20
        // The loaded page goes after the shown messages; e.g. 5 loaded plus 30 shown gives 35,
        // new five last.
        val newList = viewModel.messagesState.value + list
        val job = SetMessagesContinuation(viewModel, newList, null)
        o0_2.r2(viewModel).launch(block = job as suspend CoroutineScope.() -> Unit)
        viewModel.hasMoreState.value = false
    }
}
