/*
 * Turns a tapped IM push notification into a deep link. ChatNotificationManager builds the click
 * URI from the conversation type, content and target id, and the URI is sent to
 * RouteHandleActivity within this app's package.
 */
package app.im2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.logging.AppLogger
import com.dalrarel.live.app.ui.RouteHandleActivity
import com.live.darling.libs.im.core.model.IMPushMessage

internal class CustomClickHandler(private val context: Context) : Function2<Context, IMPushMessage, Unit> {
    override fun invoke(pushContext: Context, message: IMPushMessage) {
        AppLogger.instance.info("PushReceiverManager", "$pushContext CustomClick: $message")
        val id = message.targetId
        val type = message.conversationType
        val content = message.content
        val url = ChatNotificationManager.buildClickUri(type, content, id)
        val intent = Intent(pushContext, RouteHandleActivity::class.java)
        intent.data = url
        // Android's startActivity throws when called from a non-Activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set, so a service or application context needs the flag.
        if (pushContext !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setPackage(context.packageName)
        pushContext.startActivity(intent)
    }
}
