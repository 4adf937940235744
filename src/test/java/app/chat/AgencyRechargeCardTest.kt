/*
 * Checks the reply path of an agency's country card in the private chat. The agency account sends
 * the user a custom IM message whose agency country list holds one country, "IN", and the user
 * taps that country. The IM client is signed in as the agency only for the send, then as the user
 * again, so the chat opens on the user's side. The test counts the exact "IN" texts before and
 * after the tap and expects exactly one more. It then reads the agency's latest message in the
 * conversation to check that the user sent it.
 */
package app.chat

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.proto.AgencyCountryList
import app.proto.CountryDetail
import app.relation.ChatClickAction
import app.search.connectIm
import com.dalrarel.biz.proto.CustomMessageContent
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.chat.ui.ChatActivity
import com.live.darling.libs.im.rongcloud.custom.RongPbIsCountedMessage
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/** An agency's top-up card in the private chat: the country tapped is sent back to the agency as the user's reply, one row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.chat.agencycard"])
class AgencyRechargeCardTest {
    @Test
    fun countryTappedIsAnswered() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = PrivateChatTest.registeredMain(app)
        val agency = PrivateChatTest.otherAccount(host)
        val me = RongIMClient.getInstance().currentUserId
        val card = CustomMessageContent(agency_country_list = AgencyCountryList(listOf(CountryDetail(countryCode = "IN"))))
        // The card's protobuf bytes become the IM message content by way of a Base64 string, the
        // form createFromString takes.
        val content = RongPbIsCountedMessage.CREATOR.createFromString(Base64.encodeToString(card.encode(), Base64.DEFAULT))
        connectIm(agency.toString())
        // The send callbacks do nothing, so the test learns that the card arrived only once its
        // text shows in the chat.
        RongIMClient.getInstance().sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, content), null, null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) {}
                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {}
            })
        connectIm(me)
        ChatClickAction(BizUserInfo(realUid = agency)).invoke(main.window.decorView)
        val chat = host.awaitScreen(ChatActivity::class.java)
        fun shown() = StartApp.screenTexts(chat.window.decorView).count { it == "IN" }
        // This is the count with the card alone, for example 1; the tap must lift it to exactly 2,
        // and a second row for one send would make it 3.
        val before = host.await { shown().takeIf { it > 0 } }
        host.await { StartApp.clickText(chat.window.decorView, "IN").takeIf { it } }
        // The reply shows in the user's own bubble beside the card, and reaches the agency.
        host.await { shown().takeIf { it > before } }
        // One row: the send is answered on a later turn, after its row was added (not a second row).
        host.settle(2)
        assertEquals(before + 1, shown())
        connectIm(agency.toString())
        var latest: Message? = null
        // As the agency again, this fetches one message from the newest end of its conversation
        // with the user. latest stays null, which fails the check below, unless onSuccess has run
        // by then.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, me, -1, 1, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(t: List<Message>) { latest = t.firstOrNull() }
            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
        assertEquals(me, latest?.senderUserId)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
