package app.im2

import app.di.ServiceLocator
import android.content.Context
import com.live.darling.libs.im.core.model.IMMessage
import kotlinx.coroutines.launch
import app.lifecycle.ActivityTracker
import app.im.listener.MessageListener

/** Bridges the IM layer to the system notification pipeline. */
class ChatMessageListener(private val context: Context) : MessageListener {
    override fun onMessage(message: IMMessage) {
        showNotificationIfNeeded(message)
    }

    override fun onSignal(message: IMMessage) {
        showNotificationIfNeeded(message)
    }

    fun showNotificationIfNeeded(message: IMMessage) {
        if (message.isSilent) return
        // Own messages are skipped. The comparison is on strings, and a null current user id
        // matches no sender.
        if (message.senderUserId == ServiceLocator.getCurrentUserId()?.toString()) return
        // Notifies only while the app is in the background (no activity of it started).
        if (!ActivityTracker.foregroundFlow.value) {
            ChatNotificationManager.scope.launch {
                ChatNotificationManager.handleMessage(context, message)
            }
        }
    }
}
