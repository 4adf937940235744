/*
 * Checks that a text sent by one user through the app's IM client reaches the message listener of
 * the user it was sent to. Text and the two converter objects turn the test's own content into
 * Rong's TextMessage and push data, and turn it back. The test builds a BaseImManager whose only
 * message listener records what arrives. It installs that manager and the extra provider, then
 * runs the init job before any connection. It connects as user-b, sends to user-a, drains the main
 * looper so the send is confirmed, and only then connects as user-a and checks what was received.
 */
package app.rongcloud

import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import app.im.listener.ConversationReadListener
import app.im.listener.IMEventListener
import app.im.listener.MediaUploadHandler
import app.im.listener.MessageBlockListener
import app.im.listener.MessageExpansionListener
import app.im.listener.MessageListener
import app.im.listener.MessageSendListener
import app.im.listener.UnreadErrorListener
import app.locator.ServiceLocator
import app.search.connectIm
import com.live.darling.libs.im.core.model.ConversationType
import com.live.darling.libs.im.core.model.IMMediaMessageContent
import com.live.darling.libs.im.core.model.IMMessage
import com.live.darling.libs.im.core.model.IMMessageContent
import com.live.darling.libs.im.core.model.IMMsgDirection
import com.live.darling.libs.im.core.model.IMPushConfig
import com.live.darling.libs.im.core.model.IMPushData
import extras.MessageExtraProvider
import im.BaseImManager
import im.ConnectedCallback
import im.ConnectionStatusListener
import im.ErrorCodeHandler
import im.InitImModulesJob
import im.StatusCodeHandler
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A text sent through the app's IM client by another user reaches the app's message listener when this user connects. */
@RunWith(RobolectricTestRunner::class)
class ImSendReceiveTest {
    /**
     * Content holding only a string, and the parcel carries just that string; the test expects it
     * in onMessage's list, not in onSignal.
     */
    class Text(val text: String) : IMMessageContent {
        override fun isSignal() = false
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(text)
    }

    /**
     * Registered for MessageExtraProvider below; describe gives an empty JSON object.
     */
    class Extra : MessageExtraProvider {
        override fun describe() = "{}"
    }

    /**
     * Turns Text into Rong's TextMessage and back; any other content type fails its cast. Media
     * yields no upload handler, and expansions leave the content unchanged.
     */
    private val contents = object : MessageConverter {
        override fun fromRongMessage(message: Message?, content: MessageContent?): IMMessageContent =
            Text((content as TextMessage).content)
        override fun toMediaRequest(content: IMMediaMessageContent?): MediaUploadHandler? = null
        override fun toRongContent(content: IMMessageContent?): MessageContent = TextMessage((content as Text).text)
        override fun withExpansions(content: IMMessageContent?, expansion: Map<String, String>?) = content
    }

    /**
     * The push config uses the text as its body under a fixed title, and push data tagged
     * RC:TxtMsg carries the text; push data never turns back into content.
     */
    private val push = object : PushMessageConverter {
        override fun toPushConfig(content: IMMessageContent?, str: String?) = IMPushConfig("title", (content as Text).text, null)
        override fun toMessageContent(pushData: IMPushData?): IMMessageContent? = null
        override fun toPushData(messageContent: MessageContent?) = IMPushData("RC:TxtMsg", (messageContent as TextMessage).content)
    }

    @Test
    fun sentTextReachesMessageListener() {
        // Filled by the send's success callback and by the listener, so the assertions can compare
        // both sides of the same message.
        val received = ArrayList<IMMessage>()
        val sent = ArrayList<IMMessage>()
        val receiver = object : MessageListener {
            override fun onMessage(message: IMMessage) { received.add(message) }
            override fun onSignal(message: IMMessage) {}
        }
        // Every listener list is empty or a no-op except messageTypes, whose receiver is the only
        // code that adds to received.
        val manager = object : BaseImManager<RongCloudConfigImpl>(RongCloudConfigImpl(contents, push)) {
            override val messageFlow = emptyList<MessageSendListener>()
            override val userState = emptyList<ConversationReadListener>()
            override val lifecycleState = object : MessageBlockListener { override fun onMessageRecalled(message: IMMessage) {} }
            override val connectParams = object : MessageExpansionListener { override fun onExpansionChanged(message: IMMessage) {} }
            override val pushConfig = object : UnreadErrorListener {
                override fun onError(conversationType: ConversationType, targetId: String, error: im.status.IMError) {}
            }
            override val messageTypes = listOf(receiver)
            override val options = object : IMEventListener { override fun onMessageReceived() {} }
            override fun onErrorCode(errorCode: Int) {}
            override fun onStatusCode(statusCode: Int) {}
            // Does nothing, because the test connects through connectIm and RongCoreClient
            // directly.
            override fun connect(token: String, userId: String) {}
            override fun getListeners() = emptyList<ConnectionStatusListener>()
        }
        androidx.compose.material3.o0_2.i = RuntimeEnvironment.getApplication()
        // The shared instance and the registry entry are set before the init job runs.
        BaseImManager.instance = manager
        ServiceLocator.registry[MessageExtraProvider::class.java] = Extra::class.java
        val client = manager.listenerRegistry
        // The job's suspend body is invoked directly, once, with Unit.
        InitImModulesJob(client as im.ImManagerComponent<im.ImModuleBase>, manager as BaseImManager<im.ImModuleBase>, null)
            .invokeSuspend(Unit)

        connectIm("user-b")
        // The sent message arrives through the second callback, which adds it to sent; the error
        // callback ignores its arguments.
        client.sendContentMessage("user-a", ConversationType.PRIVATE, Text("hello"), { }, { sent.add(it) }, { _, _ -> })
        // The send is answered on a later turn of the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // One send is confirmed, and nothing has arrived yet because user-a is not connected.
        assertEquals(1, sent.size)
        assertEquals(0, received.size)
        // Connecting as user-a with callbacks built on this manager; receipt is asserted right
        // after, without idling the looper again.
        RongCoreClient.connect("user-a", ConnectCallbackWithTiming(
            ConnectedCallback(manager, "user-a"), SystemClock.elapsedRealtime(), ErrorCodeHandler(manager), StatusCodeHandler(manager)))

        assertEquals(1, received.size)
        assertEquals("hello", (received[0].content as Text).text)
        assertEquals("user-b", received[0].senderUserId)
        assertEquals(IMMsgDirection.RECEIVE, received[0].direction)
        // The matching uId ties the received message to the one that was sent.
        assertEquals(sent[0].uId, received[0].uId)
    }
}
