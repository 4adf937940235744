/*
 * Runs as a suspending function object that collects the shared push flow and passes each context
 * and message pair to the supplied callback.
 */
package app.im

import android.content.Context
import com.live.darling.libs.im.core.model.IMPushMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集推送事件并回调
 *
 * @param block 接收 Context 与 IMPushMessage 的回调
 */
class PushCollector(
    private val block: (context: Context, message: IMPushMessage) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends for as long as collection lasts; collect on a shared flow does not finish by
     * itself, so this returns only when the calling coroutine is cancelled.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        PushChannels.pushEvents.collect(PushMessageSink(block))
    }

    /**
     * 内部消息收集器
     */
    private class PushMessageSink(
        private val block: (context: Context, message: IMPushMessage) -> Unit
    ) : FlowCollector<Pair<Context, IMPushMessage>> {
        override suspend fun emit(value: Pair<Context, IMPushMessage>) {
            // The callback runs inside collection, so a slow callback holds up later emitters of
            // the flow.
            block(value.first, value.second)
        }
    }
}
