package app.room2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ReplyRequestFlow(
    private val state: Flow<*>
) {
    // Maps the responses to results, turns a failure into an error result and returns the outcome
    suspend fun run(): Any? {
        // A wrong message type fails upstream of catch and so becomes an error result.
        val flow = ReplyResponseResultFlow(state.filterNotNull())
            .catch(ReplyErrorResultEmitter()::invoke)
        return flow.first()
    }
}
