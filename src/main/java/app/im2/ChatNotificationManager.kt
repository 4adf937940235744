/*
 * Turns IM messages into Android system notifications and supplies the building blocks that the
 * offline push path reuses. handleMessage filters by conversation type and mute state.
 * handleMessageNotification then reports the show event, derives a tap URI with buildClickUri, and
 * passes it to createNotification before posting under an id from the shared counter.
 * createNotification takes title, text and avatar from the IMPushConfig and falls back to the
 * sender's nickname or the target id for the title. Avatar loading blocks its thread, so callers
 * run this work on the shared IO scope.
 */
package app.im2

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.net.Uri
import androidx.compose.material3.o0_2
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.dalrarel.live.app.ui.RouteHandleActivity
import com.live.darling.R
import com.live.darling.data.model.im.ActivityMessageContent
import com.live.darling.data.model.im.SignalMessageContent
import com.live.darling.data.model.localmodel.im.ChatReferer
import com.live.darling.libs.chat.ui.ChatUrlBuilder
import com.live.darling.libs.im.core.model.ConversationType
import com.live.darling.libs.im.core.model.IMMessage
import com.live.darling.libs.im.core.model.IMMessageContent
import com.live.darling.libs.im.core.model.IMPushConfig
import app.di.AppComponents
import im.BaseImManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.logging.AppLogger
import chat.preview.MessageSummaries
import signal.dispatch.SignalDispatcher
import java.util.concurrent.atomic.AtomicInteger

@SuppressLint("MissingPermission")
object ChatNotificationManager {
    val userRepository = AppComponents.get().userInfoRepository()
    /**
     * ChatMessageListener launches handleMessage on this scope, so the suspending lookups and the
     * blocking avatar load stay off the calling thread.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The counter starts at 0 and incrementAndGet hands out 1, 2, 3 and so on, so each in-app
     * notification gets a new id and none replaces an earlier one.
     */
    val notificationId = AtomicInteger()

    /** Shows a system notification for [message] if its conversation type is supported and not muted. */
    suspend fun handleMessage(
        context: Context,
        message: IMMessage,
    ) {
        AppLogger.info("ChatNotificationManager", "handleMessage $message")
        // Exceptions from the mute lookup or from building the notification are logged here and
        // not rethrown to the launching coroutine.
        runCatching {
            // runCatching is inline, so this return leaves handleMessage itself and shows nothing
            // for conversation types that have no summary support.
            if (message.conversationType !in MessageSummaries.conversationTypes) return
            // Mute state is looked up per conversation type and target id, so muting one
            // conversation does not affect any other.
            val isMute = BaseImManager.instance
                .listenerRegistry
                .conversationManager
                .isMuted(message.conversationType, message.targetId)
            if (isMute) {
                AppLogger.warn("ChatNotificationManager", "handleMessage ${message.targetId} is mute")
                return
            }
            handleMessageNotification(context, message)
        }.onFailure { error ->
            AppLogger.logThrowable("ChatNotificationManager", error)
        }
    }

    /** Builds the deep link [Uri] targeted by the notification tap intent. */
    fun buildClickUri(
        type: ConversationType,
        content: IMMessageContent?,
        targetId: String?,
    ): Uri? {
        AppLogger.info("ChatNotificationManager", "notificationClickUri $targetId $type $content")
        // Signal content links only to friend events, activity content can carry its own link, and
        // every other content opens the conversation itself.
        val targetUrl = when (content) {
            is SignalMessageContent -> {
                // A payload that cannot be parsed gives null, which leads to a notification with
                // no tap URI.
                val notifyData = SignalDispatcher.parseSignal(content.payloadData)
                if (notifyData == null) {
                    AppLogger.warn("ChatNotificationManager", "notificationClickUri notifyData is null")
                    null
                } else {
                    val notify = notifyData.bizNotify
                    if (notify != null) {
                        // Only a be-friend notification produces a link, and it opens a private
                        // chat with the new friend's uid instead of the message's target id.
                        if (notify.be_friend != null) {
                            // This return exits buildClickUri directly when the friend's user info
                            // is missing.
                            val userInfo = notify.be_friend?.userInfo?.user_info ?: return null
                            ChatUrlBuilder.buildChatUrl(
                                userInfo.uid.toString(),
                                ConversationType.PRIVATE.publicId,
                                ChatReferer.Notification.reportName
                            )
                        } else {
                            null
                        }
                    } else {
                        AppLogger.warn("ChatNotificationManager", "notificationClickUri unsupported $notifyData ")
                        null
                    }
                }
            }

            is ActivityMessageContent -> {
                // An activity message's own deep link takes precedence; without one it falls back
                // to the normal chat URL.
                content.deepLink ?: ChatUrlBuilder.buildChatUrl(
                    targetId,
                    type.publicId,
                    ChatReferer.Notification.reportName
                )
            }

            else -> ChatUrlBuilder.buildChatUrl(
                targetId,
                type.publicId,
                ChatReferer.Notification.reportName
            )
        }

        // A null URL gives a null Uri, and the tap intent is then built with no data.
        return targetUrl?.toUri()
    }

    /** Builds the system [Notification] for a parsed push, or null when the push has no content. */
    suspend fun createNotification(
        context: Context,
        channelId: String,
        pushId: String,
        title: String,
        type: ConversationType,
        senderId: String,
        clickUri: Uri?,
        config: IMPushConfig,
    ): Notification? {
        AppLogger.info(
            "ChatNotificationManager",
            "createNotification $channelId, $title, $type, $senderId, $config, $clickUri"
        )
        // A sender id that is not numeric skips the repository lookup and leaves user null.
        val user = senderId.toLongOrNull()?.let { id ->
            userRepository.getCoreUser(id)
        }
        // uid holds the display title. For example, with config.title null and nickname "Ann" it
        // is "Ann"; with both null it is the title argument, which callers pass as the target id.
        val uid = config.title ?: user?.nickname ?: title
        val content = config.content
        // A blank push text returns null, and both callers then post nothing.
        if (content.isNullOrBlank()) {
            AppLogger.warn("ChatNotificationManager", "createNotification push content is empty")
            return null
        }
        val iconUrl = config.fcmImgUrl

        val builder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.mipmap.p)
            setContentTitle(uid)
            setContentText(content)
            setAutoCancel(true)
            // The group key combines channel and sender, for example "chat.channel.42", so one
            // sender's notifications group together per channel.
            setGroup("$channelId.$senderId")
            runCatching {
                // submit().get() blocks until the bitmap loads, which is why this runs on the IO
                // scope. Any load failure falls through to the bundled icon below.
                Glide.with(context).asBitmap().load(iconUrl).submit().get()
            }.onSuccess { largeIcon ->
                setLargeIcon(largeIcon)
            }.onFailure {
                // Fall back to a bundled drawable when the avatar cannot be loaded.
                setLargeIcon(Icon.createWithResource(context, 2131230992))
            }
        }
        // Taps open RouteHandleActivity, which receives the push id as an extra and the deep link
        // as its data.
        val intent = Intent(context, RouteHandleActivity::class.java)
        intent.putExtra("push_id", pushId)
        intent.data = clickUri
        intent.setPackage(o0_2.i.packageName)
        // Request code 0 is shared by every notification. Intents that differ only in extras
        // therefore map to one PendingIntent, and FLAG_UPDATE_CURRENT replaces its push_id with
        // the latest one.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setContentIntent(pendingIntent)
        return builder.build()
    }

    /**
     * Handles the in-app path: it reports the show, skips messages without a push config, and
     * posts the built notification.
     */
    suspend fun handleMessageNotification(
        context: Context,
        message: IMMessage,
    ) {
        val manager = NotificationManagerCompat.from(context)
        // The show is reported with the label "in_app" before the push config is checked, so a
        // report goes out even when nothing gets posted.
        o0_2.reportNotificationShow(
            System.currentTimeMillis().toString(),
            message.uId ?: "",
            "in_app",
            if (manager.areNotificationsEnabled()) "1" else "0",
        )
        val push = message.pushConfig
        if (push == null) {
            AppLogger.warn("ChatNotificationManager", "handleMessageNotification push is null")
            return
        }
        // The target id is passed as the title, which is used only when neither the push title nor
        // a sender nickname is available.
        val notification = createNotification(
            context = context,
            channelId = "chat.channel",
            pushId = message.uId ?: "",
            title = message.targetId ?: "",
            type = message.conversationType,
            senderId = message.senderUserId,
            clickUri = buildClickUri(message.conversationType, message.content, message.targetId),
            config = push,
        ) ?: return
        manager.notify(notificationId.incrementAndGet(), notification)
    }
}
