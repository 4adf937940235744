/*
 * Any IMError clears hasMoreState; the error itself is never inspected.
 */
package app.chat3

import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
import im.status.IMError

class SendErrorHandler(private val viewModel: ChatMessageViewModel) :
    (IMError) -> Unit {
    override fun invoke(error: IMError) {
        viewModel.hasMoreState.value = false
    }
}
