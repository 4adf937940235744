package app.flow3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class EventBuffer<Event>(replay: Int) : SharedFlow<Event> {
    /**
     * The one extra slot lets an emit beyond the replay count go through without suspending.
     */
    val buffer = MutableSharedFlow<Event>(
        replay = replay,
        extraBufferCapacity = 1,
    )

    override suspend fun collect(collector: FlowCollector<Event>): Nothing {
        buffer.collect(collector)
    }

    /**
     * Read under a lock on buffer.
     */
    override val replayCache: List<Event>
        get() = synchronized(buffer) { buffer.replayCache }
}
