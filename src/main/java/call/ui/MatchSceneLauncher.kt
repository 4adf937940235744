/*
 * Suspends while collecting the Long flow and hands every value to MatchSceneCollector for the
 * fragment.
 */
package call.ui

import kotlinx.coroutines.flow.Flow

class MatchSceneLauncher(private val flow: Flow<Long>, private val fragment: MatchFragment) {
    
    suspend fun run() {
        flow.collect(MatchSceneCollector(fragment))
    }
}
