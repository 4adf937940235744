/*
 * Moves flow values to consumers: collectIntoChannel forwards them into a new channel from a job
 * in the caller's scope and closes the channel with that job's completion cause, while collectEach
 * collects on a shared MainScope instead.
 */
@file:JvmName("EventFlowKt")

package event.flow

import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private val eventScope: CoroutineScope = MainScope()

fun <T> Flow<T>.collectIntoChannel(
    scope: CoroutineScope,
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Channel<T> {
    val channel = Channel<T>(capacity, onBufferOverflow)
    scope.launch {
        // collectLatest cancels a send still suspended when a newer value arrives, so with
        // rendezvous capacity a value nobody has received yet is dropped.
        this@collectIntoChannel.collectLatest {
            AppLogger.log("EventFlow", "channel $it")
            channel.send(it)
        }
    }.invokeOnCompletion { channel.close(it) }
    return channel
}

fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) {
    eventScope.launch {
        collect(action)
    }
}
