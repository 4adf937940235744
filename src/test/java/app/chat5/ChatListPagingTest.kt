/*
 * Checks that the conversation source pages the chat list newest first, 20 conversations a page,
 * with each page starting after the last conversation of the page before. 25 private
 * conversations, u0 to u24, get one text each. The two loads then return u24 down to u5, then u4
 * down to u0.
 */
package app.chat5

import app.base.AppComponent
import app.base.ViewModelFactoryMap
import app.di.AppComponents
import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat tab's conversation list, a page of 20 at a time, newest first. */
@RunWith(RobolectricTestRunner::class)
class ChatListPagingTest {

    @Test
    fun theNextPageGoesOnAfterTheOldestConversationOfThePageBefore() = runBlocking {
        val sent = object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {}
            override fun onSuccess(message: Message) {}
            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {}
        }
        for (i in 0 until 25) {
            RongIMClient.getInstance().sendMessage(Message.obtain("u$i", Conversation.ConversationType.PRIVATE, TextMessage("hi")), null, null, sent)
            // A 3 ms gap between sends gives each conversation a later time than the one before.
            Thread.sleep(3)
        }
        val list = ViewModelFactoryMap.SwitchingProvider<ChatListViewModel>(AppComponents.get() as AppComponent, 15).get()
        val source = ChatConversationSource(list)
        // The first page stops at 20 conversations, which leaves u4 down to u0 for the second
        // load.
        assertEquals((24 downTo 5).map { "u$it" }, source.loadConversations()!!.map { it.conversation.targetId })
        assertEquals((4 downTo 0).map { "u$it" }, source.loadConversations()!!.map { it.conversation.targetId })
    }
}
