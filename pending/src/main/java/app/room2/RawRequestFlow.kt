package app.room2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class RawRequestFlow(
    private val state: Flow<*>
) {
    // Maps the responses to results, turns a failure into an error result and returns the outcome
    suspend fun run(): Any? {
        // catch handles only exceptions raised upstream of it, not those thrown further
        // downstream.
        val flow = VoidResultCollector(state.filterNotNull())
            .catch(VoidErrorHandler()::invoke)
        return flow.first()
    }
}
