/*
 * Posts a chat notification for a push message received while the app is not running. It reuses
 * ChatNotificationManager's URI and notification builders and differs from the in-app path only in
 * channel, report label and notification id.
 */
package app.im2

import android.content.Context
import androidx.compose.material3.o0_2
import androidx.core.app.NotificationManagerCompat
import com.live.darling.libs.im.core.model.IMPushMessage
import kotlin.random.Random

/** Builds and posts a chat notification for an offline push message. */
class OfflineNotificationJob(
    private val context: Context,
    private val pushMessage: IMPushMessage,
) {
    suspend fun send() {
        val manager = NotificationManagerCompat.from(context)
        // The show is reported with the label "outside_app" before the notification is built, so
        // it is sent even when nothing gets posted.
        o0_2.reportNotificationShow(
            System.currentTimeMillis().toString(),
            pushMessage.pushId,
            "outside_app",
            if (manager.areNotificationsEnabled()) "1" else "0",
        )
        // The offline channel keeps these notifications in a different group from in-app ones. A
        // null result from blank push content returns without posting.
        val notification = ChatNotificationManager.createNotification(
            context = context,
            channelId = "chat.channel.offline",
            pushId = pushMessage.pushId,
            title = pushMessage.targetId,
            type = pushMessage.conversationType,
            senderId = pushMessage.senderUid,
            clickUri = pushMessage.run {
                ChatNotificationManager.buildClickUri(conversationType, content, targetId)
            },
            config = pushMessage.push,
        ) ?: return
        // Each post gets a random id instead of a value from ChatNotificationManager's counter.
        manager.notify(Random.nextInt(), notification)
    }
}
