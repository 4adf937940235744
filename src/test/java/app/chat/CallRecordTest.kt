/*
 * Checks that a call record shows in the private chat. The peer's account sends the user a custom
 * IM message whose video history describes a call from the user to the peer. That call lasted 0 s,
 * did not connect and ended with the callee hanging up before answering. The IM client sends the
 * message signed in as the peer, then signs in as the user again before the chat opens from the
 * home screen. The test then looks for the record's string resource among the chat's texts.
 */
package app.chat

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.relation.ChatClickAction
import com.dalrarel.biz.proto.CallOverReason
import com.dalrarel.biz.proto.CustomMessageContent
import com.live.darling.R
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.chat.ui.ChatActivity
import com.live.darling.libs.im.rongcloud.custom.RongPbIsCountedMessage
import app.search.connectIm
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/** A call record in the private chat (the IM message the server writes when a call ends): the chat shows its line. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.chat.callrecord"])
class CallRecordTest {
    @Test
    fun chatShowsTheCallRecord() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = PrivateChatTest.registeredMain(app)
        val peer = PrivateChatTest.otherAccount(host)
        val me = RongIMClient.getInstance().currentUserId
        // The record of a call to the peer that the peer hung up before answering, in the peer's conversation with me.
        val record = CustomMessageContent(video_history = CustomMessageContent.VideoHistory(sid = "s1", caller_uid = me.toLong(),
            callee_uid = peer, video_duration = 0, call_success = false, over_reason = CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_HANG_UP,
            unknownFields = okio.ByteString.EMPTY))
        // The encoded record travels as the content of the IM message and is passed to
        // createFromString as Base64 text.
        val content = RongPbIsCountedMessage.CREATOR.createFromString(Base64.encodeToString(record.encode(), Base64.DEFAULT))
        connectIm(peer.toString())
        RongIMClient.getInstance().sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, content), null, null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) {}
                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {}
            })
        // Signing back in as the user means the chat loads the conversation from the user's side,
        // with the record coming from the peer.
        connectIm(me)
        ChatClickAction(BizUserInfo(realUid = peer)).invoke(main.window.decorView)
        val chat = host.awaitScreen(ChatActivity::class.java)
        // This waits up to 10 turns, settling one turn only while the record's line is missing;
        // once the line shows, the remaining rounds settle nothing.
        for (i in 1..10) if (app.getString(R.string.fy) !in StartApp.screenTexts(chat.window.decorView)) host.settle(1)
        // On failure, the message lists every text on the screen.
        assertTrue(StartApp.screenTexts(chat.window.decorView).toString(), app.getString(R.string.fy) in StartApp.screenTexts(chat.window.decorView))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
