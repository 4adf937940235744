package app.room2

import b2.v
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import app.sharing.q_2

class RoomModeRequestFlow(
    private val state: Flow<*>
) {
    // Maps the responses to results, turns a failure into an error result and returns the outcome
    suspend fun run(): Any? {
        // Failures in casting or mapping happen upstream of catch and become error results.
        val flow = RoomModeResponseResultFlow(q_2(state))
            .catch(RoomModeErrorResultEmitter()::invoke)
        return flow.v()
    }
}
