package app.room2

import b2.v
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import app.sharing.q_2

class ReplyRequestFlow(
    private val state: Flow<*>
) {
    // Maps the responses to results, turns a failure into an error result and returns the outcome
    suspend fun run(): Any? {
        // A wrong message type fails upstream of catch and so becomes an error result.
        val flow = ReplyResponseResultFlow(q_2(state))
            .catch(ReplyErrorResultEmitter()::invoke)
        return flow.v()
    }
}
