/*
 * Emits context and message as one Pair on PushChannels.reconnectEvents, which RunPushHandlerTask
 * collects.
 */
package app.im

import android.content.Context
import com.live.darling.libs.im.core.model.IMPushMessage
import kotlinx.coroutines.CoroutineScope

class SendPushMessageTask(val context: Context, val message: IMPushMessage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        PushChannels.reconnectEvents.emit(Pair(context, message))
    }
}
