package app.room2

import b2.v
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import app.sharing.q_2

class SuccessRequestFlow(
    private val state: Flow<*>
) {
    // Maps the responses to results, turns a failure into an error result and returns the outcome
    suspend fun run(): Any? {
        // Cast failures in the emitter occur upstream of catch and so become error results.
        val flow = ResponseResultFlow(q_2(state))
            .catch(ErrorResultEmitter()::invoke)
        return flow.v()
    }
}
