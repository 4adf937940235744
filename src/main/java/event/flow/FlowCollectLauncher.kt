package event.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> Flow<T>.collectInto(other: FlowCollector<T>) {
    // A newer upstream value cancels an emit still running on other.
    collectLatest { other.emit(it) }
}
