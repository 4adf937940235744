package app.room2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class SuccessRequestFlow(
    private val state: Flow<*>
) {
    // Maps the responses to results, turns a failure into an error result and returns the outcome
    suspend fun run(): Any? {
        // Cast failures in the emitter occur upstream of catch and so become error results.
        val flow = ResponseResultFlow(state.filterNotNull())
            .catch(ErrorResultEmitter()::invoke)
        return flow.first()
    }
}
