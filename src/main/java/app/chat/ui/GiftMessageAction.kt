/*
 * A no-argument callback that sends a ShowMessage event for the held message to the fragment's
 * gift view model. The cast throws ClassCastException if the delegate holds another type.
 */
package app.chat.ui

import com.live.darling.libs.chat.chatting.viewmodel.ChatGiftViewModel
import com.live.darling.libs.chat.chatting.viewmodel.ChatUiEvent
import com.live.darling.libs.im.core.model.IMMessage

class GiftMessageAction(private val chatFragment: ChatFragment, private val message: IMMessage) : () -> Unit {
    override fun invoke() {
        (chatFragment.giftVmDelegate.value as ChatGiftViewModel).dispatchEvent(ChatUiEvent.ShowMessage(message))
    }
}
