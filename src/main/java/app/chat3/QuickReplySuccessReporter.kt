/*
 * A success callback that ignores its IMMessage and reports the quick-reply send as "success",
 * with the target id and content id.
 */
package app.chat3

import androidx.compose.material3.o0_2
import com.live.darling.data.model.im.ChatQuickReplyContent
import com.live.darling.libs.chat.chatting.viewmodel.MessageSendViewModel
import com.live.darling.libs.im.core.model.IMMessage

class QuickReplySuccessReporter(private val sendViewModel: MessageSendViewModel, private val content: ChatQuickReplyContent) :
    Function1<IMMessage, Unit> {
    override fun invoke(p1: IMMessage) {
        o0_2.reportQuickMessageSend(sendViewModel.getTargetId(), content.id.toString(), "success")
    }

}
