package event.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Pairs each value with the one before it; the previous value is kept across collections.
fun <T> Flow<T>.pairwise(): Flow<Pair<T?, T>> {
    // Only the very first pair has a null previous; concurrent collectors share this.
    var last: T? = null
    return flow {
        collect {
            val previous = last
            last = it
            emit(previous to it)
        }
    }
}
