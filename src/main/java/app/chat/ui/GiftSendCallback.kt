/*
 * A callback that takes a gift and a count. A null gift asks the gift view model to show a
 * fragment in the child fragment manager. Any other gift becomes a SendGift intent on the message
 * send view model.
 */
package app.chat.ui

import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.libs.chat.chatting.viewmodel.ChatGiftViewModel
import com.live.darling.libs.chat.chatting.viewmodel.ChatSendIntent
import com.live.darling.libs.chat.chatting.viewmodel.ChatUiEvent

class GiftSendCallback(private val chatFragment: ChatFragment) : (GiftInfo?, Int) -> Unit {
    override fun invoke(gift: GiftInfo?, count: Int) {
        if (gift == null) {
            val event = ChatUiEvent.ShowFragment(chatFragment.childFragmentManager, true)
            (chatFragment.giftVmDelegate.value as ChatGiftViewModel).dispatchEvent(event)
        } else {
            // The gift id is passed along with the gift object, together with the fixed
            // "message_invite" string and the count as given.
            val intent = ChatSendIntent.SendGift(gift.id, gift, count, "message_invite", chatFragment.childFragmentManager)
            chatFragment.getMessageSendViewModel().dispatchEvent(intent)
        }
    }
}
