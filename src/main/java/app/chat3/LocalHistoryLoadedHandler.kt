/*
 * Takes the first batch of local history. It logs the batch size, sets loadingState and hands the
 * list to SetMessagesContinuation in a coroutine. It then sets draftMessage to whether any message
 * passes o0_2.n2 and is not a NonActiveTransmissionMsg.
 */
package app.chat3

import androidx.compose.material3.o0_2
import app.logging.AppLogger
import com.live.darling.data.model.im.NonActiveTransmissionMsg
import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
import com.live.darling.libs.im.core.model.IMMessage
import kotlin.coroutines.EmptyCoroutineContext

class LocalHistoryLoadedHandler(private val viewModel: ChatMessageViewModel) : (List<IMMessage>) -> Unit {
    override fun invoke(list: List<IMMessage>) {
        AppLogger.instance.info(
            "ChatViewModel",
            "init getLocalHistoryMessages ${list.size}"
        )
        // For example, 12 messages give true and 20 give false.
        viewModel.loadingState.value = list.size < 20
        viewModel.launchWithContext(EmptyCoroutineContext, SetMessagesContinuation(viewModel, list, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

        var activeMsg: IMMessage? = null

        // The loop stops at the first match; an empty list leaves draftMessage false.
        for (msg in list) {
            if (o0_2.n2(msg) && msg.content !is NonActiveTransmissionMsg) {
                activeMsg = msg
                break
            }
        }
        viewModel.draftMessage.value = activeMsg != null
    }
}
