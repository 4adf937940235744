/*
 * Suspends while collecting the Boolean flow and passes each value to CallStateCollector for the
 * fragment.
 */
package call.ui

import kotlinx.coroutines.flow.Flow

class CallStateLauncher(private val flow: Flow<Boolean>, private val fragment: MatchFragment) {

    suspend fun run() {
        flow.collect(CallStateCollector(fragment))
    }
}
