/*
 * Forwards a pair value to the wrapped collector only when its first element is false and
 * predicate.count() returns zero.
 */
package app.blur

import app.layout.MusicPlaylist
import kotlinx.coroutines.flow.FlowCollector

class GuardedPageCollector<T>(
    private val delegate: FlowCollector<T>,
    private val predicate: MusicPlaylist
) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        // The value must be a Pair whose first element is a Boolean, or the casts throw.
        val (isLoading) = value as Pair<*, *>

        if (!(isLoading as Boolean) && predicate.count() == 0) {
            delegate.emit(value)
        }
    }
}
