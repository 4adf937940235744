/*
 * Signs up, gets a second account, and stops every activity the host created so that the app is in
 * the background. It then produces two notifications: a message the peer sends over RongIMClient,
 * and an FCM data message handed to FcmService. Both are matched in Robolectric's shadow
 * NotificationManager by their EXTRA_TEXT. Finally, the first notification's content intent is
 * started on the host, and the chat it opens must target the peer.
 */
package app.im2

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.search.connectIm
import com.dalrarel.live.app.aegis.firebase.FcmService
import com.google.firebase.messaging.RemoteMessage
import com.live.darling.libs.chat.ui.ChatActivity
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessagePushConfig
import io.rong.message.TextMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/** With the app in the background, a peer's chat message and an FCM push each show a notification; a tap opens that chat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.im2.notifications"])
class ChatNotificationTest {
    @Test
    fun messagesInTheBackgroundAreNotified() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = PrivateChatTest.registeredMain(app)
        val peer = PrivateChatTest.otherAccount(host).toString()
        val me = RongIMClient.getInstance().currentUserId
        @Suppress("UNCHECKED_CAST")
        val screens = StartApp.Host::class.java.getDeclaredField("controllers").apply { isAccessible = true }.get(host) as List<ActivityController<*>>
        screens.forEach { it.pause().stop() }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Polls until some posted notification's text equals the given text, then returns the
        // first such notification.
        fun awaitNotification(text: String): Notification =
            host.await { shown.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT) == text } }

        // The peer's message carries its push text, as the app's sender gives it.
        connectIm(peer)
        // connectIm(peer) has just made the peer the IM user, so this private message addressed to
        // me is sent as the peer; me was read before that switch.
        val message = Message.obtain(me, Conversation.ConversationType.PRIVATE, TextMessage("Are you there?"))
        message.messagePushConfig = MessagePushConfig.Builder().setPushTitle("RaviMoon5").setPushContent("Are you there?").build()
        // The callbacks do nothing, so the send's outcome is seen only through the notification.
        RongIMClient.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {}
            override fun onSuccess(message: Message) {}
            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {}
        })
        // The IM user is switched back to me before the notification is awaited.
        connectIm(me)
        val inApp = awaitNotification("Are you there?")

        // An offline push: FCM's data message as RongCloud sends it.
        val raw = JSONObject(mapOf("pushId" to "p1", "pushTitle" to "RaviMoon5", "pushContent" to "Call me", "targetId" to peer,
            "senderId" to peer, "objectName" to "RC:TxtMsg", "conversationType" to "PRIVATE")).toString()
        // setupService creates the service and runs its onCreate. The JSON is placed under the
        // data key message, and onMessageReceived is called directly.
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage.Builder("fcm").addData("message", raw).build())
        awaitNotification("Call me")

        // shadowOf on the PendingIntent exposes the Intent it wraps; starting that Intent on the
        // host plays the part of the tap.
        host.start(shadowOf(inApp.contentIntent).savedIntent)
        val chat = host.awaitScreen(ChatActivity::class.java)
        assertEquals(peer, chat.intent.getStringExtra("targetId"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
