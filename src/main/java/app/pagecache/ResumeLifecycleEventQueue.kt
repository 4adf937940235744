/*
 * Queues handled events and releases them one at a time to a consumer that calls waitNextEvent,
 * ordered by ascending eventType. Every change to the queue and to sent runs in a coroutine
 * serialized by one mutex. sendNext moves the queue head into the channel only when the last sent
 * entry has completed, so at most one uncompleted entry is in flight. The consumer waits on the
 * current entry's latch until completeCurrent completes it and releases the next entry.
 */
package app.pagecache

import com.live.darling.libs.event.publish.EventOfferPolicy_ClassType
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.logging.AppLogger

abstract class ResumeLifecycleEventQueue<E: EventBase>(private val scope: CoroutineScope) : EventHandler<E> {
    data class WaitingEvent<E: EventBase>(val event: E, val ignorePriority: Boolean = false){
        /**
         * Counted down once by complete; waitNextEvent blocks on it before taking the next event.
         */
        @JvmField val latch = CountDownLatch(1)
        var completed = false

        fun complete(){
            // Repeat calls are no-ops, so completing an entry twice neither logs nor counts down
            // again.
            if(completed)return
            AppLogger.instance.info(TAG, "make $this completed")
            completed = true
            latch.countDown()
        }
    }

    /**
     * Unlimited capacity means send does not suspend while the mutex is held.
     */
    private val channel = Channel<WaitingEvent<E>>(Channel.UNLIMITED)
    private val queue = LinkedList<WaitingEvent<E>>()
    private val mutex = Mutex()

    /**
     * Volatile because waitNextEvent reads it outside the mutex while launched coroutines also
     * read it.
     */
    @Volatile
    var current: WaitingEvent<E>? = null

    // Last entry pushed into the channel; read and written under the mutex only.
    private var sent: WaitingEvent<E>? = null

    // Runs the task on the default dispatcher, serialized by the mutex
    fun launch(task: suspend ()->Unit) {
        scope.launch(Dispatchers.Default) {
            with(mutex) {
                withLock { task() }
            }
        }
    }

    private suspend fun sendNext(){
        if (sent == null || sent!!.completed) {
            val next = queue.poll()
            AppLogger.instance.info(TAG, "trySend $next")
            if (next != null) {
                sent = next
                channel.send(next)
            }
        }
    }

    /**
     * Runs in a serialized coroutine, so the completion and the release of the next entry happen
     * under the mutex.
     */
    fun completeCurrent(){
        launch{
            current?.complete()
            sendNext()
        }
    }

    /** Completes the waiting event, if any, and drops every queued event (callers run it through launch, under the mutex). */
    fun cancelAll() {
        current?.complete()
        queue.clear()
    }

    /** Drops the queued events that [match] picks (under the mutex, like the other queue changes). */
    fun removeWhere(match: (E) -> Boolean) {
        // match is applied to the wrapped event, not to the WaitingEvent.
        launch { queue.removeAll { match(it.event) } }
    }

    suspend fun waitNextEvent(delay: Long = 0): E {
        // With an entry already handed out, this waits until it is completed; the first call, with
        // current null, goes straight to receive.
        current?.let {
            withContext(Dispatchers.IO) {
                it.latch.await()
            }
        }
        if(delay > 0){
            kotlinx.coroutines.delay(delay)
        }
        return channel.receive().also {
            AppLogger.instance.info(TAG, "waitNextEvent $it")
            // Recorded before returning, so the next completeCurrent and waitNextEvent act on this
            // entry.
            current = it
        }.event
    }

    final override fun handle(event: E) {
        launch {
            val send = when (event.offerPolicy) {
                EventOfferPolicy_ClassType.UniqueDropAfter -> {
                    // Only queued entries are checked, so an entry already sent can still be
                    // followed by one of the same class.
                    if (queue.any { it.event.javaClass == event.javaClass }) {
                        AppLogger.instance.warn(TAG, "skip offer $event")
                        false
                    } else true
                }
                EventOfferPolicy_ClassType.UniqueDropEarly -> {
                    // The newest event of the class replaces any queued ones.
                    if(queue.removeAll { it.event.javaClass == event.javaClass }){
                        AppLogger.instance.warn(TAG, "removed early type ${event::class}")
                    }
                    true
                }
                else -> true
            }
            if (!send) return@launch
            // Example: with queued eventTypes [1, 4, 5] and a new eventType 4, order is 2. The
            // event goes before the 5 and after the existing 4, so equal types stay first in,
            // first out.
            val order = queue.indexOfFirst { !it.ignorePriority && it.event.eventType > event.eventType }
            val entity = WaitingEvent(event)
            if (order < 0) queue.offer(entity)
            else queue.add(order, entity)
            AppLogger.instance.info(TAG, "offer $order $event")
            // If the sent entry is not yet completed, the new entry stays queued until
            // completeCurrent releases it.
            sendNext()
        }
    }

    companion object{
        private const val TAG = "ResumeLifecycleEventQueue"
    }
}
