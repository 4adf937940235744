package app.room2

import b2.v
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import app.sharing.q_2

class RawRequestFlow(
    private val state: Flow<*>
) {
    // Maps the responses to results, turns a failure into an error result and returns the outcome
    suspend fun run(): Any? {
        // catch handles only exceptions raised upstream of it, not those thrown further
        // downstream.
        val flow = VoidResultCollector(q_2(state))
            .catch(VoidErrorHandler()::invoke)
        return flow.v()
    }
}
