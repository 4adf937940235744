package app.room2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class RoomModeRequestFlow(
    private val state: Flow<*>
) {
    // Maps the responses to results, turns a failure into an error result and returns the outcome
    suspend fun run(): Any? {
        // Failures in casting or mapping happen upstream of catch and become error results.
        val flow = RoomModeResponseResultFlow(state.filterNotNull())
            .catch(RoomModeErrorResultEmitter()::invoke)
        return flow.first()
    }
}
