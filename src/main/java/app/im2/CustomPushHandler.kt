/*
 * Handles a custom IM push by logging it and launching OfflineNotificationJob.send on
 * ChatNotificationManager's scope, so invoke returns before the notification is sent.
 */
package app.im2

import android.content.Context
import app.logging.AppLogger
import com.live.darling.libs.im.core.model.IMPushMessage
import kotlinx.coroutines.launch

internal object CustomPushHandler : Function2<Context, IMPushMessage, Unit> {
    override fun invoke(context: Context, message: IMPushMessage) {
        AppLogger.instance.info("PushReceiverManager", "$context CustomPush: $message")
        ChatNotificationManager.scope.launch {
            OfflineNotificationJob(context, message).send()
        }
    }
}
