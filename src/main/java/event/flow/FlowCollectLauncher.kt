package event.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun <T> Flow<T>.collectInto(other: FlowCollector<T>) {
    // Each upstream value is emitted to other in the caller's coroutine.
    other.emitAll(this)
}
