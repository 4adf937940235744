/*
 * A suspend task that emits its context and message as one Pair on PushChannels.pushEvents; the
 * scope is unused.
 */
package app.im

import android.content.Context
import com.live.darling.libs.im.core.model.IMPushMessage
import kotlinx.coroutines.CoroutineScope

class SendPushMessageFallbackTask(val context: Context, val message: IMPushMessage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        PushChannels.pushEvents.emit(Pair(context, message))
    }

}
