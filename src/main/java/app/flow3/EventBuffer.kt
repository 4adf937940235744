/*
 * Subclasses become a Flow backed by a MutableSharedFlow: collecting forwards to the shared flow,
 * and replayCache reads its cached events while holding a lock on the buffer.
 */
package app.flow3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class EventBuffer<Event>(replay: Int) : Flow<Event> {
    val buffer = MutableSharedFlow<Event>(
        replay = replay,
        extraBufferCapacity = 1,
    )

    override suspend fun collect(collector: FlowCollector<in Event>) {
        buffer.collect(collector)
    }

    val replayCache: List<Event>
        get() = synchronized(buffer) { buffer.replayCache }
}
