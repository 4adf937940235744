/*
 * A suspend task that collects PushChannels.reconnectEvents. PushHandlerAdapter splits each
 * emitted Pair into the context and push message the block expects.
 */
package app.im

import android.content.Context
import com.live.darling.libs.im.core.model.IMPushMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RunPushHandlerTask(val block: Function2<Context, IMPushMessage, Unit>) : suspend (CoroutineScope) -> Unit {
    // Collects forever; the shared flow never completes.
    override suspend fun invoke(scope: CoroutineScope) {
        PushChannels.reconnectEvents.collect(PushHandlerAdapter(block))
    }

    class PushHandlerAdapter(private val block: Function2<Context, IMPushMessage, Unit>) :
        FlowCollector<Pair<Context, IMPushMessage>> {
        override suspend fun emit(p1: Pair<Context, IMPushMessage>) {
            // Pairs are handled one at a time, so a slow block delays later ones.
            block(p1.first, p1.second)
        }

    }
}
